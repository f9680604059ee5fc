/*
 * Dagger component contract with one method that injects a pairing finalization fragment; the base
 * fragment calls it on that fragment's first attach.
 */
package app.pairing;

import com.belronex.passengerapp.presentation.booking.pairing.finalization.PairingFinalizationFragment;

public interface PairingFinalizationComponent {
    void injectPairingFinalizationFragment(PairingFinalizationFragment pairingFinalizationFragment);
}
