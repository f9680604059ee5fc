/*
 * Declares the injection method that the pairing sheet base calls on its cast component.
 */
package app.injection.payments;

import com.belronex.passengerapp.presentation.booking.payments.components.PairingCreditCardActionsBottomSheetFragment;

public interface PairingCreditCardActionsInjector {

    void inject(PairingCreditCardActionsBottomSheetFragment pairingCreditCardActionsBottomSheetFragment);
}
