/*
 * Gives the flight tracker dialog its dependencies through Hilt. The first attach builds a context
 * wrapper from the attached context, then injects the subclass from the fragment component that
 * generatedComponent creates on first use and keeps. getContext and onGetLayoutInflater hand out
 * that wrapper, so lookups from the fragment and from its inflated views reach the same component.
 * Injection happens during attach, before the fragment's onCreate runs.
 */
package app.prebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.caltarix.CaltaRixDialog;
import app.caltarix.CaltaRixViewModel;

import com.belronex.passengerapp.FragmentInjector;
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationCaltaRixFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactory;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the prebooking edit's flight tracker: dependencies come from a lazily built
 * fragment component; onAttach casts this to EditPrebookingConfirmationCaltaRixFragment, so only
 * that subclass may extend it.
 */
public abstract class BaseCaltaRixFragment<T extends CaltaRixViewModel> extends CaltaRixDialog<T> implements GeneratedComponentManager {
    /**
     * Null until generatedComponent first runs; volatile so that a manager built under the lock on
     * one thread is seen fully built by the others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach call for the same fragment does not inject again.
     */
    public boolean injected = false;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment has no attached
     * context.
     */
    public boolean hasFallbackContext;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public BaseCaltaRixFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Final, so subclasses cannot replace the factory this fragment's view models come from.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock so that two threads racing here build one manager;
                // the outer check skips locking once it exists.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built from the context attached at that moment and kept for later attaches, which
            // the check in onAttach(Activity) guards.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without an attached context, the wrapper is only handed out when a fallback is allowed
        if (super.getContext() == null && !this.hasFallbackContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, as with a retained fragment attached to a new one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectEditPrebookingConfirmationCaltaRix(
                (EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // On an androidx fragment, super.onAttach(context) also calls onAttach(Activity) when the
        // host has an activity, so this flag keeps it to one injection.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectEditPrebookingConfirmationCaltaRix(
                (EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper as their context, so a view that looks up a component
        // finds this fragment's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
