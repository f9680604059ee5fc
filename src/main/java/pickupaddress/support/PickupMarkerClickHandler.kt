/*
 * Suspends while the view model's trackAnalyticsEvent records SetPickupSelectedPickup; nothing
 * else happens, and callers must invoke it from a coroutine.
 */
package pickupaddress.support

import app.analytics.events2.SetPickupSelectedPickup
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

class PickupMarkerClickHandler(
    private val viewModel: PickupAddressViewModel,
) {
    suspend operator fun invoke() {
        viewModel.trackAnalyticsEvent.track(SetPickupSelectedPickup)
    }
}
