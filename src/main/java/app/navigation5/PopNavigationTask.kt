/*
 * Pops one back-stack entry on a booking coordinator (action 0) or a delivery coordinator (action
 * 1), and for any other action unwinds the history coordinator to its list. The coordinator must
 * have the type that its action expects.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R
import coordinator.Coordinator
import history.navigation.HistoryCoordinatorImpl

class PopNavigationTask(
    private val bookingCoordinatorImpl: Coordinator,
    // Selects which step run() performs and which coordinator type is expected.
    private val action: Int
) : Runnable {

    override fun run() {
       when(action) {
           0 -> (bookingCoordinatorImpl as PlaceBookingCoordinator).getNavController()?.popBackStack()
           1 -> (bookingCoordinatorImpl as PlaceDeliveryCoordinator).getNavController()?.popBackStack()
           else -> (bookingCoordinatorImpl as HistoryCoordinatorImpl).navHostController?.popBackStack(R.id.nav_graph_history_list, false)
       }
    }
}
