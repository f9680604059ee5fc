/*
 * Dagger component contract that injects a post-trip tip fragment on its first attach.
 */
package app.tip;

import com.belronex.passengerapp.presentation.booking.tipPostTrip.TipPostTripFragment;

public interface TipPostTripComponent {
    void injectTipPostTripFragment(TipPostTripFragment tipPostTripFragment);
}
