// Stand-in for protobuf-lite's extension field set (type of j_2.e_2.d), written from this project's calls to it.
package a.d.e;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FieldSet {
    /** Extension values by extension. */
    public final Map<j_2.f_2<?, ?>, Object> a_5 = new LinkedHashMap<>();
    /** Whether some value is stored lazily (see l_2); this runtime never does so. */
    public boolean c;
}
