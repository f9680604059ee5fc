/*
 * Connects a SearchHistoryEditPrebookingDestinationAddressFragment subclass to Hilt. The first
 * onAttach builds a cached context wrapper, lazily creates the fragment's component and injects
 * the fragment through DestinationAddressInjector. After that, getContext returns the cached
 * wrapper, and onGetLayoutInflater clones the inflater onto a fresh wrapper. View models requested
 * without an explicit factory go through HiltViewModelFactory. Both onAttach overloads try to
 * inject, and the injected flag lets only the first one do it. A subclass of any other type makes
 * the cast in onAttach throw ClassCastException.
 */
package app.address.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.HiltViewModelFactory;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingDestinationAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltDestinationAddressFragment<T extends SearchAddressViewModel> extends BaseSearchAddressFragment<T> implements GeneratedComponentManager {

    /**
     * Per-instance monitor, held only while generatedComponent creates the manager, so concurrent
     * first calls produce one manager, not two.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in generatedComponent sees either null or a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    // When set, getContext() hands out the wrapped context even while detached
    public boolean allowDetachedContext;
    /**
     * Set to true before the injector call, so the other onAttach overload or a later re-attach
     * skips injection.
     */
    public boolean injected;

    public HiltDestinationAddressFragment(Class<T> cls) {
        super(cls);
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops a thread
        // that waited on the lock from replacing the manager another thread has just stored.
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
        // When detached with the flag unset, this returns null as a plain fragment would. The flag
        // stays false until initializeContext first runs, so a fragment that was never attached
        // gets null here.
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
        // In AndroidX, super.onAttach(context) calls onAttach(Activity) when the host has an
        // activity, and that overload injects first. This branch then does nothing; it injects
        // only when no activity is present.
        if (!this.injected) {
            this.injected = true;
            ((DestinationAddressInjector) generatedComponent()).injectDestinationAddressFragment((SearchHistoryEditPrebookingDestinationAddressFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // This builds a new wrapper on each call rather than reusing componentContext, and it
        // wraps the inflater's own context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        if (this.componentContext == null) {
            // This runs once per instance. From onAttach the base context is non-null. getContext
            // reaches it only when attached or when the wrapper already exists.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only alongside the first wrapper and is never refreshed, so it
            // reflects the context present at the first attach.
            this.allowDetachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Throws IllegalStateException when an existing wrapper leads to a different activity than
        // the one attaching now, for example a retained instance re-attached after its activity
        // was recreated. On the first attach the wrapper is null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((DestinationAddressInjector) generatedComponent()).injectDestinationAddressFragment((SearchHistoryEditPrebookingDestinationAddressFragment) this);
        }
    }
}
