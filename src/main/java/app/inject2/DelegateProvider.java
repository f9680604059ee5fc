package app.inject2;

import provider.Provider2;

public final class DelegateProvider<T> implements Provider2 {
    public Provider2<T> delegate;

    @Override
    public final T get() {
        Provider2<T> provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        // Throws until delegate is assigned. The field is read on every call.
        throw new IllegalStateException();
    }
}
