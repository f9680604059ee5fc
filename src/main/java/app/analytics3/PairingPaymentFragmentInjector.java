/*
 * Declares the method the fragment component uses to inject the pairing payment bottom sheet
 * fragment.
 */
package app.analytics3;

import com.belronex.passengerapp.presentation.booking.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;

public interface PairingPaymentFragmentInjector {
  void injectPairingPaymentFragment(PairingFinalizationPaymentMethodListBottomSheetFragment pairingPaymentFragment);
}
