/*
 * Wires Hilt injection into a payment authorization fragment whose view model type is T. Each
 * onAttach overload builds the context wrapper once, then uses the lazily created component, cast
 * to BookingPaymentAuthorizationInjector, to inject this fragment as a
 * BookingPaymentAuthorizationFragment. The shared injectionDone flag keeps that to one injection.
 * getContext and onGetLayoutInflater return wrapped contexts, and the view model factory goes
 * through HiltViewModelFactory.
 */
package paymentauthorization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.booking.paymentauthorization.BookingPaymentAuthorizationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import viewmodel.HiltViewModelFactory;

public abstract class BaseBookingPaymentAuthorizationFragment<T extends PaymentAuthorizationViewModel> extends
        PaymentAuthorizationDialogFragment<T> implements GeneratedComponentManager {

    /**
     * Created once by initContextWrapper and never replaced, so repeated attaches and getContext
     * calls share one wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from the library flag when the wrapper is first built. When true, getContext returns the
     * wrapper even once the fragment's own context is null.
     */
    public boolean contextReady;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Checked and set by both onAttach overloads before injecting, so only the first overload to
     * run injects.
     */
    public boolean injectionDone = false;

    public BaseBookingPaymentAuthorizationFragment(Class<T> viewModel) {
        super(viewModel);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets calls after creation avoid the lock, and rechecking under
        // componentLock stops concurrent callers from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Until the first attach, both conditions are true, so null is returned instead of a
        // wrapper being built around a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject dependencies only on the first attach.
        if (!injectionDone) {
            injectionDone = true;
            ((BookingPaymentAuthorizationInjector) generatedComponent()).injectBookingPaymentAuthorizationFragment((BookingPaymentAuthorizationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's own context, so inflated views receive the fragment-scoped
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Any wrapper kept from an earlier attach must belong to this activity. Attaching to a
        // different activity fails the state check instead of silently keeping the old wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject dependencies only on the first attach.
        if (!injectionDone) {
            injectionDone = true;
            ((BookingPaymentAuthorizationInjector) generatedComponent()).injectBookingPaymentAuthorizationFragment((BookingPaymentAuthorizationFragment) this);
        }
    }
}
