/*
 * Gives a SearchHistoryEditPrebookingPickupAddressFragment subclass its Hilt setup. Attaching
 * creates a context wrapper once, builds the component on demand and injects the fragment a single
 * time through PickupAddressInjector. getContext serves that cached wrapper, and
 * onGetLayoutInflater returns a clone bound to a new wrapper. The default view-model factory is
 * wrapped by HiltViewModelFactory. A second attach is checked against the activity the wrapper
 * already belongs to.
 */
package app.address.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.HiltViewModelFactory;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingPickupAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltPickupAddressFragment<T extends SearchAddressViewModel> extends BaseSearchAddressFragment<T> implements GeneratedComponentManager {

    /**
     * Guards only the creation of generatedComponentManager; reads after creation do not take it.
     */
    public final Object componentLock = new Object();
    /**
     * Null until initializeContext first runs; that non-null value is the signal that stops it
     * from being rebuilt.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile is what makes the lock-free fast path in generatedComponent read a completely built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    // When set, getContext() hands out the wrapped context even while detached
    public boolean allowDetachedContext;
    /**
     * Shared by both onAttach overloads; whichever runs first injects, and the other sees true.
     */
    public boolean injected;

    public HiltPickupAddressFragment(Class<T> cls) {
        super(cls);
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation: two threads calling this at once both pass the first test, but
        // only the one that enters the lock first constructs the manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component comes from the manager, and onAttach casts it to PickupAddressInjector. A
        // component that does not implement that interface fails the cast.
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is still false, so
        // the caller gets null instead of a wrapper.
        if (super.getContext() == null && !this.allowDetachedContext) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Normally a no-op here, because super.onAttach(context) has already run
        // onAttach(Activity) when the host has an activity, and that call set the flag.
        if (!this.injected) {
            this.injected = true;
            ((PickupAddressInjector) generatedComponent()).injectPickupAddressFragment((SearchHistoryEditPrebookingPickupAddressFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's configuration but resolves its context through the
        // fragment-bound wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, at the same moment as the wrapper; later context changes do not
            // update it.
            this.allowDetachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // On first attach the wrapper is null and this passes. On a re-attach it passes only if
        // the wrapper's activity is the same object as the new one; otherwise it throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((PickupAddressInjector) generatedComponent()).injectPickupAddressFragment((SearchHistoryEditPrebookingPickupAddressFragment) this);
        }
    }
}
