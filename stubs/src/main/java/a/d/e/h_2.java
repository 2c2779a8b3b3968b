// Stand-in for the protobuf-lite extension registry (obfuscated a.d.e.h_2), written from this project's calls to it.
package a.d.e;

public final class h_2 {
    private static final h_2 EMPTY = new h_2();

    private h_2() {
    }

    /** The shared registry that knows no extensions. */
    public static h_2 a() {
        return EMPTY;
    }
}
