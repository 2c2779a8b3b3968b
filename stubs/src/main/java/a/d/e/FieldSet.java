// Stand-in for protobuf-lite's extension field set (type of j_2.e_2.d), written from this project's calls to it.
package a.d.e;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FieldSet {
    /** Extension values by extension. Values may be l_2 wrappers when c is true. */
    public final Map<j_2.f_2<?, ?>, Object> a_5 = new LinkedHashMap<>();
    /** True when some value in a_5 is an l_2 wrapper. */
    public boolean c;
}
