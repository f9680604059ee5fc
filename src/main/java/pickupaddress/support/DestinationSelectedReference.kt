/*
 * Adapts the view model's submitAddress into a no-argument callback, calling it on the captured
 * view model each time the callback is invoked.
 */
package pickupaddress.support

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

class DestinationSelectedReference(
    private val receiver: PickupAddressViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.submitAddress()
    }
}
