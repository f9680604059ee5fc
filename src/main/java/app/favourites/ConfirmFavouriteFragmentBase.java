/*
 * Gives a fragment Hilt injection. A FragmentComponentManager is made on demand in
 * generatedComponent. On the first onAttach its component is cast to AddFavouriteConfirmInjector,
 * which injects this object as AddFavouriteFlowConfirmFavouriteFragment. The same attach wraps the
 * host context once. getContext and onGetLayoutInflater then hand out that wrapper, so getContext
 * yields nothing useful before an attach.
 */
package app.favourites;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import favourite.confirm.BaseComposeFragment;
import favourite.confirm.ConfirmFavouriteViewModel;

import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class ConfirmFavouriteFragmentBase<T extends ConfirmFavouriteViewModel> extends BaseComposeFragment<T> implements GeneratedComponentManager {
    /**
     * Read without the lock in generatedComponent; volatile makes a published manager fully
     * visible there.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Only becomes true after a wrapper exists, so a detached getContext never builds a new one.
     */
    public boolean contextValid;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Shared by both onAttach overloads so that injection happens once per instance.
     */
    public boolean injected;

    public ConfirmFavouriteFragmentBase(Class<T> cls) {
        super(cls);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: once the manager exists, later calls never take componentLock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater performGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get the wrapping context, not the plain one.
        return performGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(performGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass must attach first, otherwise super.getContext() is still null for the
        // wrapper.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // The cast assumes the runtime class is AddFavouriteFlowConfirmFavouriteFragment and
            // throws ClassCastException otherwise.
            this.injected = true;
            ((AddFavouriteConfirmInjector) generatedComponent()).injectAddFavouriteConfirm((AddFavouriteFlowConfirmFavouriteFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Compares the activity behind the existing wrapper with the new one. A mismatch throws
        // IllegalStateException, and a first attach with no wrapper always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AddFavouriteConfirmInjector) generatedComponent()).injectAddFavouriteConfirm((AddFavouriteFlowConfirmFavouriteFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        // Later calls return at once, so the wrapper and flag stay tied to the first host context.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, the wrapper is only handed out when the context fix is disabled
        if (super.getContext() == null && !this.contextValid) {
            // Detached with the flag false gives null, never a wrapper for a context that is gone.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
