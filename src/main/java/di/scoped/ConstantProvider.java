/*
 * Provider whose get() hands back the constructor's value, null included, on every call.
 */
package di.scoped;

import javax.inject.Provider;

public final class ConstantProvider<T> implements Provider<T> {
    public final T value;

    public ConstantProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
