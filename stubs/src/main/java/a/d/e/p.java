// Stand-in for the protobuf-lite parser interface (obfuscated a.d.e.p), written from this project's calls to it.
package a.d.e;

import com.google.protobuf.InvalidProtocolBufferException;

public interface p<T> {

    /** Reads one message from the input (up to its current limit). */
    T a(f_2 input, h_2 registry) throws InvalidProtocolBufferException;
}
