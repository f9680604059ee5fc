/*
 * Drives a booking or tips coordinator from a Runnable. Actions 0 and 1 unwind to the pickup
 * address or open the pre-booking date editor, and any other value swaps in the tips navigation
 * graph.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R
import coordinator.Coordinator
import tips.TipsNavigatorImpl as TipsCoordinator

class BookingRoutingTask (
    private val bookingFlowCoordinatorImpl: Coordinator,
    // Selects which navigation step run() performs.
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> (bookingFlowCoordinatorImpl as PlaceBookingCoordinator).getNavController()
                ?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            1 -> (bookingFlowCoordinatorImpl as PlaceBookingCoordinator).getNavController()
                ?.navigate(R.id.nav_graph_booking_action_edit_pre_booking_confirmation_date, null)
            else -> {
                val tipsCoordinator = bookingFlowCoordinatorImpl as TipsCoordinator
                val navInflater = tipsCoordinator.getNavController()?.navInflater
                // With no inflater there is no controller, so the swap is skipped. Otherwise
                // setGraph replaces the current graph and opens its start destination with no
                // arguments.
                if (navInflater != null) {
                    val graph = navInflater.inflate(R.navigation.nav_graph_tips)
                    tipsCoordinator.getNavController()?.setGraph(graph, null)
                }
            }
        }
    }
}
