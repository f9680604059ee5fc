/*
 * Opens the offer-address screen for one address field through the booking coordinator's nav
 * controller. The pickup flag picks which of two generated actions carries the field type.
 */
package app.navigation5

import app.navigation5.PlaceBookingCoordinator as BookingScreen
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.BookingOfferAddressAction
import com.belronex.passengerapp.NavGraphBookingActionOfferAddressOnError

class AddressFieldRunnable(
    private val pickup: Boolean,
    private val addressFieldType: AddressFieldType,
    private val owner: BookingScreen
) : Runnable {
    override fun run() {
        // When pickup is false, the on-error action is used instead. In either branch, a null nav
        // controller means nothing happens.
        if (pickup) {
            val action = BookingOfferAddressAction(addressFieldType)
            owner.getNavController()?.navigate(action)
        } else {
            val action = NavGraphBookingActionOfferAddressOnError(addressFieldType)
            owner.getNavController()?.navigate(action)
        }
    }
}
