// Stand-in for protobuf's coded input reader (obfuscated a.d.e.f_2), written from this project's calls to it.
// The reading itself is done by protobuf-java's CodedInputStream.
package a.d.e;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public class f_2 {
    private final CodedInputStream in;

    /** Reads length bytes of buffer from offset. The immutable flag does not change anything here. */
    public f_2(byte[] buffer, int offset, int length, boolean immutable) {
        this.in = CodedInputStream.newInstance(buffer, offset, length);
    }

    /** Limits reading to the next byteLimit bytes; returns the previous limit. */
    public int b(int byteLimit) throws InvalidProtocolBufferException {
        return in.pushLimit(byteLimit);
    }

    /** Throws unless the last tag read was the given one. */
    public void a(int tag) throws InvalidProtocolBufferException {
        in.checkLastTagWas(tag);
    }

    /** The next tag, or 0 at the end of input or of the current limit. */
    public int m() throws IOException {
        return in.readTag();
    }

    /** A length-delimited UTF-8 string. */
    public String l() throws IOException {
        return in.readString();
    }

    /** An int64 varint. */
    public long i() throws IOException {
        return in.readInt64();
    }

    /** An int32 varint. */
    public int h() throws IOException {
        return in.readInt32();
    }

    /** Skips the field with the given tag; false when the tag ends a group (or the message). */
    public boolean p(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** A length-delimited embedded message read through the given parser. */
    public <T> T e(p<T> parser, h_2 registry) throws IOException {
        // No nesting depth is counted here, unlike protobuf's readMessage, which throws once
        // messages nest past its recursion limit.
        int oldLimit = in.pushLimit(in.readRawVarint32());
        T message = parser.a(this, registry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
        return message;
    }
}
