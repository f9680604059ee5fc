/*
 * Navigates the booking coordinator to the offers screen for the given fleet id. It does nothing
 * when there is no nav controller.
 */
package app.navigation5

import app.navigation5.PlaceBookingCoordinator as BookingScreen
import com.belronex.passengerapp.NavGraphBookingActionOffers

class FleetRunnable(private val owner: BookingScreen, private val fleetId: String) : Runnable {
    override fun run() {
        owner.getNavController()?.navigate(
            NavGraphBookingActionOffers(
                fleetId
            )
        )
    }
}
