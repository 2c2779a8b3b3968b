// Stand-in for a preconditions helper (obfuscated d.a.b.b.g.k_2), written from this project's
// calls to it.
package d.a.b.b.g;

public final class k_2 {
    private k_2() {
    }

    /** Returns the reference; throws NullPointerException with the message when it is null. */
    public static <T> T q(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
