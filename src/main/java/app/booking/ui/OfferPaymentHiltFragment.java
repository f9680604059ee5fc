/*
 * Dagger Hilt base for a payment method list dialog. generatedComponent lazily builds one
 * FragmentComponentManager; initContextWrapper wraps the host context so getContext and inflated
 * views reach the fragment component. Each onAttach overload builds the wrapper first, then on the
 * first attach casts the component to OfferPaymentInjector and injects the concrete fragment.
 */
package app.booking.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.paymentmethods.PaymentMethodBaseDialog;
import app.paymentmethods.PaymentMethodListViewModel;

import com.belronex.passengerapp.presentation.booking.offer.payment.OfferPaymentMethodListBottomSheetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class OfferPaymentHiltFragment<T extends PaymentMethodListViewModel> extends PaymentMethodBaseDialog<T> implements GeneratedComponentManager {
    /**
     * Set on the first attach; both onAttach overloads check it, so members are injected once per
     * instance.
     */
    public boolean injected = false;
    /**
     * Taken from Hilt's getContext fix flag; when true, getContext keeps returning the wrapper
     * even after the base context is null.
     */
    public boolean needsWrapper;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists the lock is skipped, and the second
        // check under componentManagerLock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public OfferPaymentHiltFragment(Class<T> vmClass) {
        super(vmClass);
    }

    /**
     * Runs its body only while contextWrapper is null, so the first call fixes both the wrapper
     * and needsWrapper for this instance.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach needsWrapper is false, so a null base context gives null; after
        // detach it gives null too unless the fix flag is disabled.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base dialog's factory to Hilt as the delegate for view models Hilt does not
        // create itself.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The cast throws ClassCastException unless this instance is an
        // OfferPaymentMethodListBottomSheetFragment.
        if (!injected) {
            injected = true;
            ((OfferPaymentInjector) generatedComponent())
                    .injectOfferPaymentFragment((OfferPaymentMethodListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper lets views inflated for this fragment reach the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this activity; attaching to a different
        // one fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((OfferPaymentInjector) generatedComponent())
                    .injectOfferPaymentFragment((OfferPaymentMethodListBottomSheetFragment) this);
        }
    }
}
