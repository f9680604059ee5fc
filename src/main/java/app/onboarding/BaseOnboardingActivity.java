/*
 * Hilt base of the onboarding activity: it builds the activity's component lazily under a lock,
 * registers a listener that injects the activity once its context is available, and makes view
 * models through a Hilt factory built over the default one.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.ScreenViewModel;
import app.viewmodel.hilt.HiltViewModelFactory;
import onboarding.OnboardingViewModel;

/**
 * Hilt base for the onboarding activity; the instance must be an OnboardingActivity, as the
 * constructor casts this.
 */
public abstract class BaseOnboardingActivity<T extends ScreenViewModel> extends
        BaseViewModelActivity<T> implements GeneratedComponentManager {

    /**
     * Volatile so that a thread skipping the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * The listener sets this before injecting, so a repeated context callback injects only once.
     */
    public boolean injectionDone = false;

    public BaseOnboardingActivity() {
        super((Class<T>) (Class) OnboardingViewModel.class);
        addOnContextAvailableListener(new OnboardingContextListener((OnboardingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside the lock so later calls skip locking, and again inside so two racing
        // threads build one manager.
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
