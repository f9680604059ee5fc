/*
 * Caches the first value of a wrapped component provider and then drops the factory, without
 * taking any lock. singleton returns a provider that already caches as it is, and wraps any other.
 */
package app.inject2;

import com.belronex.passengerapp.ApplicationComponent;
import javax.inject.Provider;

public final class SingleLazyProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cachedInstance = UNINITIALIZED;
    public volatile Provider<T> factory;

    public SingleLazyProvider(ApplicationComponent.ComponentProvider provider) {
        this.factory = provider;
    }

    public static Provider singleton(ApplicationComponent.ComponentProvider componentProvider) {
        // Returns the argument itself if it is already a SingleLazyProvider or
        // DoubleCheckProvider, so caching is never layered twice.
        return (((Object) componentProvider instanceof SingleLazyProvider) || ((Object) componentProvider instanceof DoubleCheckProvider)) ? componentProvider : new SingleLazyProvider(componentProvider);
    }

    @Override
    public final T get() {
        T t3 = (T) this.cachedInstance;
        if (t3 == UNINITIALIZED) {
            Provider<T> provider = this.factory;
            // A null factory means an earlier call already stored the value, so it is read back
            // from cachedInstance instead.
            if (provider == null) {
                t3 = (T) this.cachedInstance;
            } else {
                t3 = provider.get();
                this.cachedInstance = t3;
                this.factory = null;
            }
        }
        return t3;
    }
}
