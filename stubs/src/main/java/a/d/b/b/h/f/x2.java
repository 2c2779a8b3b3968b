// Stand-in for a shaded serializable memoizing supplier (obfuscated a.d.b.b.h.f.x2), written from
// this project's calls to it: the one callers pick for a serializable delegate, so that it can be
// serialized; it memoizes as w2 does.
package a.d.b.b.h.f;

public final class x2<T> extends w2<T> {
    private static final long serialVersionUID = 0L;

    public x2(v2<T> delegate) {
        super(delegate);
    }
}
