// Stand-in for protobuf-lite's internal helpers (obfuscated a.d.e.k_2), written from this project's calls to it.
package a.d.e;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class k_2 {
    /** UTF-8, the charset of protobuf strings. */
    public static final Charset a = StandardCharsets.UTF_8;

    private k_2() {
    }

    /** A list used for repeated fields; it can be frozen (see a.d.e.c). */
    public interface a_2<E> extends List<E> {
    }
}
