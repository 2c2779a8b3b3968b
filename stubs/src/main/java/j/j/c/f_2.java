// Stand-in for Kotlin's Intrinsics (obfuscated as j.j.c.f_2), written from this project's calls to it.
package j.j.c;

public final class f_2 {
    private f_2() {
    }

    /** Always throws: a non-null parameter received null. */
    public static void e(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
    }

    /** Throws when value is null; expression names what was checked. */
    public static void b(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
