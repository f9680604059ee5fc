/*
 * Supplies Hilt wiring for a SearchHistoryEditPrebookingViaAddressFragment subclass. On the first
 * attach it caches a context wrapper, creates the fragment component lazily and injects through
 * ViaAddressInjector, with the injected flag allowing this once. getContext then returns the
 * cached wrapper, while onGetLayoutInflater gives each inflater a fresh fragment-bound wrapper.
 * View models built through the default factory pass through HiltViewModelFactory. Re-attaching to
 * another activity is rejected by a state check.
 */
package app.address.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.HiltViewModelFactory;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingViaAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltViaAddressFragment<T extends SearchAddressViewModel> extends BaseSearchAddressFragment<T> implements GeneratedComponentManager {

    /**
     * Private to this instance, so fragments never block one another while creating their
     * components.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Read without the lock on every call after the first; volatile ensures that read sees the
     * finished object.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    // When set, getContext() hands out the wrapped context even while detached
    public boolean allowDetachedContext;
    /**
     * Not reset anywhere shown, so after one injection no later attach injects again.
     */
    public boolean injected;

    public HiltViaAddressFragment(Class<T> cls) {
        super(cls);
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Only the thread that enters the lock first while the field is null creates the manager;
        // later threads reuse it.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null for a detached fragment unless initializeContext has already set the flag
        // from the context it wrapped.
        if (super.getContext() == null && !this.allowDetachedContext) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's own default factory is passed in alongside the fragment and is what gets
        // wrapped.
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            // Reached only if onAttach(Activity) did not run during super.onAttach(context), for
            // example when the host has no activity.
            this.injected = true;
            ((ViaAddressInjector) generatedComponent()).injectViaAddressFragment((SearchHistoryEditPrebookingViaAddressFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Unlike getContext, this wraps the inflater's context on every call rather than reusing
        // componentContext.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        if (this.componentContext == null) {
            // The cast assumes createContextWrapper returns a FragmentContextWrapper; the base
            // context here is non-null when called from onAttach.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.allowDetachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Compares object identity: the wrapper's activity must be the very Activity passed in, or
        // the method throws IllegalStateException before injecting.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Both overloads share this guard, so the one that runs first injects and the other skips.
        if (!this.injected) {
            this.injected = true;
            ((ViaAddressInjector) generatedComponent()).injectViaAddressFragment((SearchHistoryEditPrebookingViaAddressFragment) this);
        }
    }
}
