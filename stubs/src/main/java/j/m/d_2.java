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
        if (receiver == null) {
            throw new NullPointerException("receiver");
        }
        if (other == null) {
            throw new NullPointerException("other");
        }
        if (!ignoreCase && receiver instanceof String && other instanceof String) {
            return ((String) receiver).indexOf((String) other, startIndex);
        }
        int from = Math.max(startIndex, 0);
        int lastStart = receiver.length() - other.length();
        for (int i = from; i <= lastStart; i++) {
            if (matchesAt(receiver, i, other, ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean matchesAt(CharSequence text, int offset, CharSequence other, boolean ignoreCase) {
        for (int k = 0; k < other.length(); k++) {
            char c1 = text.charAt(offset + k);
            char c2 = other.charAt(k);
            if (c1 == c2) {
                continue;
            }
            if (!ignoreCase) {
                return false;
            }
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }
        return true;
    }
}
