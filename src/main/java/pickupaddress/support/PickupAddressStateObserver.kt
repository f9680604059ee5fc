/*
 * Event callback that records EtaViewedPickup through the pickup view model's analytics on every
 * invocation; it neither reads nor takes the event's content.
 */
package pickupaddress.support

import app.analytics.events2.EtaViewedPickup
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import app.util.Event
import app.ui.trackAsync

class PickupAddressStateObserver(
    private val fragment: PickupAddressFragment
) : (Event<*>) -> Unit {
    override fun invoke(contentIfNotHandled: Event<*>) {
        with(fragment.viewModel.pickupViewModel) {
            trackAsync(analytics, EtaViewedPickup)
        }
    }
}
