/*
 * Forwards get to a delegate that is assigned after construction, throwing IllegalStateException
 * while that delegate is still null.
 */
package app.inject2;

import javax.inject.Provider;

public final class DelegateProvider<T> implements Provider {
    public Provider<T> delegate;

    @Override
    public final T get() {
        Provider<T> provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
