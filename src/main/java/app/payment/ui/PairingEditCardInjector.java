package app.payment.ui;

import com.belronex.passengerapp.presentation.booking.pairing.editcard.PairingEditCardFragment;

/**
 * The object from generatedComponent() must implement this, or the injection cast fails.
 */
public interface PairingEditCardInjector {
    void injectPairingEditCard(PairingEditCardFragment pairingEditCardFragment);
}
