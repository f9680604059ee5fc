/*
 * Runs one navigation step chosen by action, casting elnoViaCoordinatorImpl to the type that step
 * needs. Action 0 opens payment authorization confirmation from ride tracking, 1 the delivery
 * order form, 2 the call screen, and any other value pops the history stack. A wrong type for the
 * action throws ClassCastException.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R
import coordinator.Coordinator
import history.navigation.HistoryCoordinatorImpl

class ElnoViaNavigationTask (
    private val elnoViaCoordinatorImpl: Coordinator,
    // Selects which step run() performs and which coordinator type is expected.
    private val action: Int
) : Runnable {

    override fun run() {
        when(action) {
            0 -> (elnoViaCoordinatorImpl as PlaceBookingCoordinator).getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_payment_authorization_confirmation, null)
            1 -> (elnoViaCoordinatorImpl as PlaceDeliveryCoordinator).getNavController()?.navigate(R.id.nav_graph_delivery_action_order_form, null)
            2 -> (elnoViaCoordinatorImpl as ElnoViaCoordinator).getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_call, null)
            else -> (elnoViaCoordinatorImpl as HistoryCoordinatorImpl).navHostController?.popBackStack()
        }

    }
}
