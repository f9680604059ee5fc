/*
 * Injection method that PairingAuthorizationFragmentBase calls on its generated component once per
 * instance.
 */
package pairing2;

import com.belronex.passengerapp.presentation.booking.pairing.paymentauthorization.PairingPaymentAuthorizationFragment;

public interface PairingAuthorizationInjector {
    void inject(PairingPaymentAuthorizationFragment fragment);
}
