// Stand-in for OkHttp's internal Util (obfuscated as l.g0.c), written from this project's calls to it.
package l.g0;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class c {
    public static final Charset i = StandardCharsets.UTF_8;

    private c() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless [offset, offset + count) lies in an array of arrayLength. */
    public static void e(long arrayLength, long offset, long count) {
        if (offset < 0 || count < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    "length=" + arrayLength + ", offset=" + offset + ", count=" + count);
        }
    }
}
