/*
 * Prepares a BaseDialogFragment-based NotesDialogFragment subclass for Hilt. The first onAttach
 * caches a context wrapper, creates the fragment component on demand and calls NotesDialogInjector
 * exactly once, guarded by the injected flag. getContext returns the cached wrapper, or null while
 * detached unless the context flag allows otherwise. onGetLayoutInflater re-binds each inflater
 * clone to a fresh wrapper, and HiltViewModelFactory wraps the default view-model factory. A
 * subclass that is not a NotesDialogFragment fails the cast in onAttach.
 */
package injection.notes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.HiltViewModelFactory;

import com.belronex.passengerapp.BaseDialogFragment;
import com.belronex.passengerapp.presentation.booking.offer.notes.NotesDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.ui.ScreenViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltNotesDialogFragment<T extends ScreenViewModel> extends BaseDialogFragment<T> implements GeneratedComponentManager {

    /**
     * Instance-level monitor used only to serialise creation of componentManager.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile, which the double-checked read in generatedComponent depends on.
     */
    public volatile FragmentComponentManager componentManager;

    // When set, getContext() hands out the wrapped context even while detached
    public boolean allowDetachedContext;
    /**
     * Shared between the two onAttach overloads so the dialog is injected by one of them only.
     */
    public boolean injected;

    public HiltNotesDialogFragment(Class<T> cls) {
        super(cls);
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The lock is taken only while the field is still null; the repeated check inside keeps a
        // late thread from building a second manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // onAttach casts this result to NotesDialogInjector, so the component must implement it.
        return this.componentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (this.componentContext == null) {
            // Reached from getContext only when attached or already initialised, so
            // createContextWrapper gets a real base context.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.allowDetachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.allowDetachedContext) {
            // For example, a dialog queried before its first attach returns null, because the flag
            // is still false at that point.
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
        if (!this.injected) {
            // Skipped in the usual case, since super.onAttach(context) has already invoked
            // onAttach(Activity), which set this flag.
            this.injected = true;
            ((NotesDialogInjector) generatedComponent()).injectNotesDialogFragment((NotesDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // A retained dialog re-attached to a new activity still holds a wrapper around the old
        // one, so this throws IllegalStateException rather than injecting into a mismatched
        // context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((NotesDialogInjector) generatedComponent()).injectNotesDialogFragment((NotesDialogFragment) this);
        }
    }
}
