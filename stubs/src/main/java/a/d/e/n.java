// Stand-in for the protobuf-lite message interface (obfuscated a.d.e.n), written from this project's calls to it.
package a.d.e;

public interface n {

    /** The message's default instance. */
    n b();
}
