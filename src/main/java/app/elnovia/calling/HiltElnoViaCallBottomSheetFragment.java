/*
 * Sets up Hilt for a bottom sheet built on BaseBottomSheetFragment. onAttach first creates and
 * caches a context wrapper. It then builds the component under double-checked locking and hands
 * the fragment to ElnoViaCallBottomSheetInjector. getContext later returns that same wrapper, and
 * onGetLayoutInflater binds each cloned inflater to a new wrapper. HiltViewModelFactory wraps the
 * default view-model factory. Both onAttach overloads share the injected flag, and a re-attach to
 * a different activity throws.
 */
package app.elnovia.calling;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.HiltViewModelFactory;

import com.belronex.passengerapp.BaseBottomSheetFragment;
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.ui.ScreenViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the ride-tracking call bottom sheet, injected once through
 * ElnoViaCallBottomSheetInjector. Subclasses must be ElnoViaCallBottomSheetFragment or
 * the cast fails.
 */
public abstract class HiltElnoViaCallBottomSheetFragment<T extends ScreenViewModel> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager {

    /**
     * Locked only while componentManager is null and being created, never on the fast path.
     */
    public final Object componentLock = new Object();
    /**
     * Built lazily by initializeContext and reused by every later getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile so a thread skipping the lock in generatedComponent never reads a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    // When set, getContext() hands out the wrapped context even while detached
    public boolean allowDetachedContext;
    /**
     * Set before calling the injector, so a re-entrant or repeated attach cannot inject twice.
     */
    public boolean injected;

    public HiltElnoViaCallBottomSheetFragment(Class<T> cls) {
        super(cls);
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // First check without the lock, second check inside it; together they create exactly one
        // manager even when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (this.componentContext == null) {
            // The base context is non-null on every path that reaches here: onAttach runs after
            // super.onAttach, and getContext guards the detached case.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same context as the wrapper and never re-read afterwards.
            this.allowDetachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Until the first attach has run initializeContext, the flag is false, so a detached call
        // returns null.
        if (super.getContext() == null && !this.allowDetachedContext) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Any view model this sheet obtains through the default provider factory is built by this
        // wrapped factory.
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Usually already true here, because super.onAttach(context) has forwarded to
        // onAttach(Activity), which injected first.
        if (!this.injected) {
            this.injected = true;
            ((ElnoViaCallBottomSheetInjector) generatedComponent()).injectElnoViaCallBottomSheetFragment((ElnoViaCallBottomSheetFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones onto a fresh wrapper of the inflater's own context rather than the
        // cached componentContext.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Rejects a re-attach whose activity differs from the one the cached wrapper resolves to,
        // by throwing IllegalStateException. The first attach always passes because no wrapper
        // exists yet.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((ElnoViaCallBottomSheetInjector) generatedComponent()).injectElnoViaCallBottomSheetFragment((ElnoViaCallBottomSheetFragment) this);
        }
    }
}
