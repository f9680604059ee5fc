/*
 * Gives TipsActivity its injection setup. The constructor registers a listener that injects the
 * activity once its context is available. generatedComponent builds the activity component lazily
 * under double-checked locking. View-model lookups go through a Hilt factory wrapped around the
 * superclass default factory.
 */
package app.tips2;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity;

import app.ui.ScreenViewModel;

public abstract class HiltTipsActivityBase<T extends ScreenViewModel> extends com.belronex.passengerapp.BaseViewModelActivity<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltTipsActivityBase() {
        // The raw double cast lets TipDetailsFactory's class be passed as Class<T>.
        super((Class<T>) (Class) TipDetailsFactory.class);
        // Registering in the constructor makes the listener run as soon as the context becomes
        // available; the cast requires the concrete subclass to be TipsActivity.
        addOnContextAvailableListener(new TipsActivityContextListener((TipsActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.hilt.HiltViewModelFactory.createActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
