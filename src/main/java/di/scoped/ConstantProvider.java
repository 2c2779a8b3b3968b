package di.scoped;

import i.a.a_2;

/**
 * get() always returns the value given at construction, which may be null.
 */
public final class ConstantProvider<T> implements a_2 {
    public final T value;

    public ConstantProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
