/*
 * Gives the launcher activity Hilt injection and a Hilt-aware view model factory. The constructor
 * fixes the view model class to LauncherViewModel and registers a LauncherContextListener. That
 * listener injects through generatedComponent once a context exists, using injectionDone as its
 * one-time guard.
 */
package app.launcher;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.launcher.LauncherActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.ScreenViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.hilt.HiltViewModelFactory;

public abstract class BaseLauncherActivity<T extends ScreenViewModel> extends
        BaseViewModelActivity<T> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set only by LauncherContextListener, which uses it to inject at most once.
     */
    public boolean injectionDone = false;

    public BaseLauncherActivity() {
        // The raw double cast lets LauncherViewModel.class be passed as Class<T> for any T.
        super((Class<T>) (Class) LauncherViewModel.class);
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new LauncherContextListener((LauncherActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Builds the component manager lazily and only once under componentLock. The volatile read
        // lets later calls skip locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
