/*
 * Moves a booking coordinator's ride tracking to the waiting confirmation screen for action 0, or
 * to pending ride tracking for any other value. It does nothing when no controller is available.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R

class TrackingNavigationTask (
    private val bookingCoordinator: PlaceBookingCoordinator,
    // Selects which navigation step run() performs.
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> bookingCoordinator.getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_waiting_confirmation, null)
            else -> bookingCoordinator.getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null)
        }
    }
}
