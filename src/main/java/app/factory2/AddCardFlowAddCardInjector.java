/*
 * Contract the fragment's component must implement to inject this fragment type.
 */
package app.factory2;

import com.belronex.passengerapp.presentation.payments.AddCardFlowAddCardFragment;

public interface AddCardFlowAddCardInjector {
  void inject(AddCardFlowAddCardFragment fragment);
}
