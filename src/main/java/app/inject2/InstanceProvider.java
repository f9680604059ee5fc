/*
 * Wraps one fixed value as both a Provider and a Lazy, so every get returns that same instance.
 */
package app.inject2;

import javax.inject.Provider;
import dagger.Lazy;

public final class InstanceProvider<T> implements Provider, Lazy<T> {
    public final T instance;

    public InstanceProvider(T t2) {
        this.instance = t2;
    }

    /**
     * Rejects null with NullPointerException, so a provider built through this method never
     * returns null.
     */
    public static InstanceProvider of(Object obj) {
        if (obj != null) {
            return new InstanceProvider(obj);
        }
        throw new NullPointerException("instance cannot be null");
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
