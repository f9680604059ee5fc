/*
 * Calls take on the incoming event, and only when it yields a value posts a new NavigationTarget
 * event to the shared view model; the taken content itself is ignored.
 */
package pickupaddress.support

import app.booking.placement.NavigationTarget
import app.util.Event
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

class PickupNavigationObserver(private val fragment: PickupAddressFragment) : (Event<*>) -> Unit {

    override fun invoke(it: Event<*>) {
        it.take()
            ?.also {
                fragment.sharedViewModel.run {
                    navigationEvent.postValue(Event(NavigationTarget))
                }
            }
    }
}
