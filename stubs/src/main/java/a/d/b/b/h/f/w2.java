// Stand-in for a shaded memoizing supplier (obfuscated a.d.b.b.h.f.w2), written from this
// project's calls to it: asks the delegate once, then keeps returning that value.
package a.d.b.b.h.f;

public final class w2<T> implements v2<T> {
    private volatile v2<T> delegate;
    private volatile boolean computed;
    private T value;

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
                    // The delegate is not needed any more.
                    delegate = null;
                }
            }
        }
        return value;
    }
}
