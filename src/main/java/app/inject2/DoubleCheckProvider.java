/*
 * Caches the first result of a wrapped provider and returns it on every later get, taking the lock
 * only until a value exists. asLazy and asProvider wrap a provider unless it already has the
 * caching behaviour they need.
 */
package app.inject2;

import javax.inject.Provider;
import dagger.Lazy;

import java.util.Objects;

public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cachedInstance = UNINITIALIZED;
    public volatile Provider<T> factory;

    public DoubleCheckProvider(Provider<T> provider) {
        this.factory = provider;
    }

    public static <P extends Provider<T>, T> Lazy<T> asLazy(P p) {
        return p instanceof Lazy ? (Lazy) p : new DoubleCheckProvider((Provider) Objects.requireNonNull(p));
    }

    public static <P extends Provider<T>, T> Provider<T> asProvider(P p) {
        // Dereferences p so that a null argument throws NullPointerException before anything is
        // wrapped.
        p.getClass();
        return p instanceof DoubleCheckProvider ? p : new DoubleCheckProvider(p);
    }

    @Override
    public final T get() {
        T t2 = (T) this.cachedInstance;
        Object obj = UNINITIALIZED;
        if (t2 == obj) {
            synchronized (this) {
                t2 = (T) this.cachedInstance;
                if (t2 == obj) {
                    // If the factory re-enters get on this same thread and stores a value, that
                    // value must be the one returned here; a different result throws.
                    t2 = this.factory.get();
                    Object obj2 = this.cachedInstance;
                    if (obj2 != UNINITIALIZED && obj2 != t2) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + t2 + ". This is likely due to a circular dependency.");
                    }
                    this.cachedInstance = t2;
                    // Dropping the factory after caching releases it, and the cachedInstance check
                    // stops it from ever being called again.
                    this.factory = null;
                }
            }
        }
        return t2;
    }
}
