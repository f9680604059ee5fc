/*
 * When take on the event yields a value, switches the fragment's view model to the pickup step
 * through showPickupStep; the value is unused.
 */
package pickupaddress.support

import app.util.Event
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class PickupResultObserver(private val fragment: PickupAddressFragment) : (Event<*>) -> Unit {

    override fun invoke(it: Event<*>) {
        it.take()
            ?.also {
                fragment.viewModel.showPickupStep()
            }
    }
}
