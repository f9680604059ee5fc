/*
 * Gives a payment-method list dialog Hilt injection: it lazily creates a fragment component, wraps
 * the host context in a fragment-bound wrapper, and injects the concrete fragment on attach. Both
 * onAttach overloads call ensureContextWrapper before generatedComponent, so the wrapper and the
 * get-context flag are set before injection runs. The injected flag means only the first overload
 * to run does the injection. getContext, the layout inflater and the default view model factory
 * then hand out the wrapped or Hilt-aware versions instead of the plain ones.
 */
package app.analytics3;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.booking.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPairingPaymentFragment<T extends app.paymentmethods.PaymentMethodListViewModel> extends app.paymentmethods.PaymentMethodBaseDialog<T> implements GeneratedComponentManager {
  // Generated Component holder state.
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set true before the first injection and never reset, so each instance is injected at most
   * once.
   */
  public boolean injected = false;

  /**
   * Read from the host context when the wrapper is built; if true, getContext keeps returning the
   * wrapper after the base context goes null.
   */
  public boolean disableGetContextFix;

  /**
   * Built once, on the first attach, and then kept; onAttach(Activity) checks its activity against
   * the new one.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;

  public HiltPairingPaymentFragment(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  /**
   * Get the Hilt-generated component as a generated holder component interface.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock, together with the volatile field, means
        // concurrent first calls share one manager.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final android.content.Context getContext() {
    // With the flag false, a fragment whose base context is null reports null, the same as a plain
    // fragment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for view models the Hilt factory does
    // not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // The cast requires the concrete subclass to be the pairing finalization bottom sheet
      // fragment, or it throws ClassCastException.
      injected = true;
      ((PairingPaymentFragmentInjector) generatedComponent()).injectPairingPaymentFragment((PairingFinalizationPaymentMethodListBottomSheetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment-bound context lets views inflated through it reach this
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrappedParentContext = contextWrapper;
    // A second attach must be to the same activity object as the existing wrapper's activity;
    // otherwise the check fails with this message.
    Preconditions.checkState(wrappedParentContext == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedParentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PairingPaymentFragmentInjector) generatedComponent()).injectPairingPaymentFragment((PairingFinalizationPaymentMethodListBottomSheetFragment) this);
    }
  }
}
