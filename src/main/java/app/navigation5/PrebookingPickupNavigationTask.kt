/*
 * On a booking coordinator, action 0 opens the pickup address search for pre-booking confirmation
 * and any other value pops back one entry. Both steps are skipped if the controller is null.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R

class PrebookingPickupNavigationTask(
    private val bookingCoordinator: PlaceBookingCoordinator,
    // Selects which navigation step run() performs.
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> bookingCoordinator.getNavController()?.navigate(R.id.nav_graph_booking_action_search_prebooking_confirmation_pickup_address, null)
            else -> bookingCoordinator.getNavController()?.popBackStack()
        }
    }
}
