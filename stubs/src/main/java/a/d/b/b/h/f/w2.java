// Stand-in for a shaded memoizing supplier (obfuscated a.d.b.b.h.f.w2), written from this
// project's calls to it: asks the delegate once, then keeps returning that value. The delegate is
// kept and serialized with it (which fails for a delegate that is not serializable); the cached
// value is not.
package a.d.b.b.h.f;

import java.io.Serializable;

public class w2<T> implements v2<T>, Serializable {
    private static final long serialVersionUID = 0L;

    private final v2<T> delegate;
    private transient volatile boolean computed;
    private transient T value;

    public w2(v2<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = delegate;
    }

    @Override
    public T a() {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = delegate.a();
                    computed = true;
                }
            }
        }
        return value;
    }
}
