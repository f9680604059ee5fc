/*
 * Base for the booking Play Store rating dialog that connects it to a Hilt component. The
 * component manager is created lazily on first need. The fragment's context is wrapped once so
 * getContext() and inflated views go through that component. The concrete
 * BookingPlayStoreRatingDialogFragment is injected once, during the first onAttach overload to
 * run. Each overload calls super, then ensures the wrapper, then injects. The Activity overload
 * first checks that the wrapper, if any, belongs to the same activity.
 */
package app.rating2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.booking.rating.BookingPlayStoreRatingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import viewmodel.HiltViewModelFactory;

public abstract class BaseBookingPlayStoreRatingFragment<T extends PlayStoreRatingViewModel> extends PlayStoreRatingDialog<T> implements GeneratedComponentManager {
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unsynchronized null check never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * One flag for both onAttach overloads, so injection happens at most once.
     */
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesActivityContext;

    public BaseBookingPlayStoreRatingFragment(final Class<T> viewModel) {
        super(viewModel);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is null; the inner check keeps a second thread
        // from building another one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper and usesActivityContext are computed together on the first call and never
     * recomputed afterwards.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null. The result is then null unless
        // usesActivityContext is true, in which case the wrapper from the first attach is
        // returned.
        if (super.getContext() == null) {
            if (!this.usesActivityContext) {
                return null;
            }
        }
        this.ensureContextWrapper();
        return (Context) contextWrapper;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Marking injected before the inject call lets the other overload skip it later.
        if (!this.injected) {
            this.injected = true;
            ((BookingPlayStoreRatingComponent)this.generatedComponent()).inject((BookingPlayStoreRatingDialogFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component-aware wrapper, so inflated views resolve through
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext((Context)(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // True by default, which covers a first attach with no wrapper yet.
        boolean b = true;
        if (contextWrapper != null) {
            // The activity behind the existing wrapper must be the one now attaching; otherwise
            // checkState throws with the message below.
            if (FragmentComponentManager.findActivity((Context)contextWrapper) != activity) {
                b = false;
            }
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BookingPlayStoreRatingComponent)this.generatedComponent()).inject((BookingPlayStoreRatingDialogFragment)this);
        }
    }
}
