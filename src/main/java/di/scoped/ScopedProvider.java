/*
 * Memoizes the first result of a wrapped Provider, using double-checked locking on the volatile
 * instance field so that later get() calls skip the lock. The UNINITIALIZED sentinel, not null,
 * marks a value that has not been computed yet, so a null result is cached too. resolveSame covers
 * a wrapped provider that reenters get() on the same thread, which Java's reentrant monitor lets
 * through.
 */
package di.scoped;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /** Returns {@code currentInstance}, throwing if a different instance was already memoized. */
    public static Object resolveSame(Object previousInstance, Object currentInstance) {
        if (previousInstance != UNINITIALIZED // Allowed to be reentrant; this is definitely a cycle!
                && previousInstance != currentInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + previousInstance + " & " + currentInstance + ". This "
                    + "is likely due to a circular dependency.");
        }
        return currentInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // If a reentrant get() inside provider.get() already stored A and this call
                    // produced B, resolveSame throws; if both are A, the call passes.
                    resolveSame(instance, result);
                    instance = result;
                    /* Release the provider once the instance is resolved. */
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
