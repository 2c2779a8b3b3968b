// Stand-in for Kotlin's platform addSuppressed helper (obfuscated as j.i.b.a), written from this
// project's calls to it.
package j.i.b;

public final class a {
    private a() {
    }

    /** Records suppressed on cause (nothing happens when they are the same throwable). */
    public static void a(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
