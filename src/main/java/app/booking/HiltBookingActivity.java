/*
 * Hilt base for BookingActivity. The constructor fixes the ViewModel class to BookingViewModel and
 * registers a listener that injects the activity once its context exists. generatedComponent
 * builds the activity component lazily and shares it. The default ViewModel factory is wrapped so
 * that Hilt ViewModels come from their providers and all others come from the superclass factory.
 */
package app.booking;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.booking.BookingActivity;
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity;

import app.viewmodel.hilt.HiltViewModelFactory;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.ScreenViewModel;

public abstract class HiltBookingActivity<T extends ScreenViewModel> extends MenuBaseActivity<T> implements GeneratedComponentManager {

    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBookingActivity() {
        super((Class<T>) (Class) BookingViewModel.class);
        // injects the activity once its context is available
        addOnContextAvailableListener(new BookingActivityContextListener((BookingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field keeps the common path lock-free, and the
        // second check inside the lock stops racing threads from building two
        // ActivityComponentManager instances.
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return hiltComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
