// Stand-in for Kotlin's text helpers (obfuscated as j.m.d_2), written from this project's calls to it.
package j.m;

public final class d_2 {
    private d_2() {
    }

    /** True when other occurs in receiver. */
    public static boolean a(CharSequence receiver, CharSequence other, boolean ignoreCase) {
        return indexOf(receiver, other, 0, ignoreCase) >= 0;
    }

    /**
     * Index of string in receiver from startIndex, or -1. mask holds defaulted arguments:
     * bit 2 means startIndex defaults to 0, bit 4 means ignoreCase defaults to false.
     */
    public static int g(CharSequence receiver, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return indexOf(receiver, string, startIndex, ignoreCase);
    }

    private static int indexOf(CharSequence receiver, CharSequence other, int startIndex, boolean ignoreCase) {
        String text = receiver.toString();
        String part = other.toString();
        if (!ignoreCase) {
            return text.indexOf(part, startIndex);
        }
        for (int i = Math.max(startIndex, 0); i <= text.length() - part.length(); i++) {
            if (text.regionMatches(true, i, part, 0, part.length())) {
                return i;
            }
        }
        return -1;
    }
}
