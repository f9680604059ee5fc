/*
 * Hooks Hilt into the post-trip tip fragment. It builds one FragmentComponentManager on first use
 * and wraps the host context so that getContext and inflated views reach the fragment's component.
 * On the first attach it casts itself to TipPostTripFragment and asks TipPostTripComponent to
 * inject it. The injectionDone flag limits injection to one run per instance, even when both
 * onAttach overloads run, and the context wrapper is reused once it has been created.
 */
package app.tip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.BaseBookingFragment;
import app.ui.ScreenViewModel;
import com.belronex.passengerapp.presentation.booking.tipPostTrip.TipPostTripFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactory;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class TipPostTripBaseFragment<T extends ScreenViewModel> extends BaseBookingFragment<T> implements GeneratedComponentManager {
    /**
     * True when the get-context fix is disabled for the host context; in that case getContext
     * keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public TipPostTripBaseFragment(Class<T> cls) {
        super(cls);
    }

    @Override // app.component.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check under componentLock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach (no host context and the flag false) this returns null. Otherwise it
        // returns the wrapper, never the raw host context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once, from the host context at the first call; later calls keep this
            // wrapper.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            // Set before injecting, so any later attach on this instance, including the other
            // overload, skips injection; the cast needs the runtime class to be
            // TipPostTripFragment.
            this.injectionDone = true;
            ((TipPostTripComponent) generatedComponent()).injectTipPostTripFragment((TipPostTripFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapper around its own context, so views inflated for this
        // fragment can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // A repeat attach passes only if it is to the same activity the existing wrapper came
        // from; a different activity fails this check with the given message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((TipPostTripComponent) generatedComponent()).injectTipPostTripFragment((TipPostTripFragment) this);
        }
    }
}
