/*
 * Dagger Hilt base for the driver-not-found booking screen. One lazily created
 * FragmentComponentManager supplies the component; a context wrapper built on attach is what
 * getContext returns and what inflated views see. After the wrapper exists, the first attach casts
 * the component to DriverNotFoundInjector and injects the concrete DriverNotFoundFragment; Hilt's
 * factory then serves view models.
 */
package hilt.drivernotfound;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.BaseBookingFragment;
import app.ui.ScreenViewModel;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.drivernotfound.DriverNotFoundFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class DriverNotFoundHiltFragment<T extends ScreenViewModel> extends BaseBookingFragment<T> implements GeneratedComponentManager {
    /**
     * Guards injection across both onAttach overloads, so it runs once even if both are called.
     */
    public boolean injected = false;
    /**
     * Holds Hilt's getContext fix flag; when true, getContext still returns the wrapper after the
     * base context becomes null.
     */
    public boolean needsWrapper;
    /**
     * volatile so the check outside the lock in generatedComponent never sees a partly built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Dedicated lock so creating the manager does not synchronize on the fragment itself.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // First check skips locking once built; the second, under the lock, makes racing threads
        // share one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public DriverNotFoundHiltFragment(Class<T> vmClass) {
        super(vmClass);
    }

    /**
     * Does nothing once contextWrapper is set, so needsWrapper is read only on the first call.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: not yet attached, base context null and needsWrapper false gives null; attached
        // gives the wrapper instead of the raw host context.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base fragment's own factory and uses it as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Flag is set before the cast; the cast throws ClassCastException unless this is a
        // DriverNotFoundFragment.
        if (!injected) {
            injected = true;
            ((DriverNotFoundInjector) generatedComponent())
                    .injectDriverNotFoundFragment((DriverNotFoundFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a wrapper context tied to the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to another activity fails here, since the old wrapper
        // points at the first activity.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DriverNotFoundInjector) generatedComponent())
                    .injectDriverNotFoundFragment((DriverNotFoundFragment) this);
        }
    }
}
