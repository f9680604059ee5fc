/*
 * Contract the fragment's component must implement to inject this fragment type.
 */
package app.factory2;

import com.belronex.passengerapp.presentation.payments.EditCardFlowEditCardFragment;

public interface EditCardFlowEditCardInjector {
  void inject(EditCardFlowEditCardFragment fragment);
}
