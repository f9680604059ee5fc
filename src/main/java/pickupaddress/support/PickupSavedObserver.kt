/*
 * Calls onPickupSaved on the fragment's shared view model when take returns a value; when it
 * returns null, nothing happens, and the event's content is never read.
 */
package pickupaddress.support

import app.util.Event
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class PickupSavedObserver(private val fragment: PickupAddressFragment) : (Event<*>) -> Unit {

    override fun invoke(booking: Event<*>) {
        booking.take()
            ?.also {
                fragment.sharedViewModel.run {
                    onPickupSaved()
                }
            }
    }
}
