/*
 * Contract the fragment's component must implement to inject this fragment type.
 */
package app.factory2;

import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowEditCardFragment;

public interface ManagePaymentMethodsEditCardInjector {
  void inject(ManagePaymentMethodsFlowEditCardFragment fragment);
}
