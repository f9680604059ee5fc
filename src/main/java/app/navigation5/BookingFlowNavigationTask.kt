/*
 * Runs one back-stack or navigation step on a Coordinator whose concrete type the action selects.
 * A mismatched pair throws ClassCastException, and a null nav controller turns the step into a
 * no-op.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R
import coordinator.Coordinator
import history.navigation.HistoryCoordinatorImpl

class BookingFlowNavigationTask(
    private val bookingFlowCoordinatorImpl: Coordinator,
    // Selects which step run() performs and which coordinator type is expected.
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {

            0 -> (bookingFlowCoordinatorImpl as PlaceBookingCoordinator).getNavController()?.navigate(
                R.id.nav_graph_booking_action_flight_tracker, null
            )

            1 -> (bookingFlowCoordinatorImpl as PlaceDeliveryCoordinator).getNavController()
                ?.popBackStack()

            // Because inclusive is false, destinations above the pickup address are popped and the
            // pickup address itself stays on top.
            2 -> (bookingFlowCoordinatorImpl as ElnoViaCoordinator).getNavController()
                ?.popBackStack(R.id.nav_graph_booking_pickup_address, false)

            else -> (bookingFlowCoordinatorImpl as HistoryCoordinatorImpl).navHostController
                ?.popBackStack()
        }

    }
}
