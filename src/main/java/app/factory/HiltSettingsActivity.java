/*
 * Supplies the settings activity's Hilt component and injection. The constructor registers a
 * listener; when a context becomes available, the listener fetches the component, which is built
 * lazily, and injects the activity once, guarded by the injected flag. The default view-model
 * factory is wrapped so that view models are resolved through Hilt.
 */
package app.factory;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.ui.ScreenViewModel;
import app.viewmodel.hilt.HiltViewModelFactory;

/**
 * Base for {@link SettingsActivity} that holds its component and injects it once a context is available.
 */
public abstract class HiltSettingsActivity<T extends ScreenViewModel>
        extends BaseViewModelActivity<T>
        implements GeneratedComponentManager {

    public final Object componentLock = new Object();

    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * SettingsContextListener sets this before injecting, so a later context-available callback
     * does not inject a second time.
     */
    public boolean injected = false;

    public HiltSettingsActivity() {
        super((Class<T>) (Class) AppViewModelFactory.class);
        // Casting this to SettingsActivity means that constructing any other subclass throws
        // ClassCastException.
        super.addOnContextAvailableListener(
                new SettingsContextListener((SettingsActivity) this)
        );
    }

    @Override
    public final Object generatedComponent() {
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
        return HiltViewModelFactory.createActivityViewModelFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

}
