/*
 * Performs one navigation step on a Coordinator cast to the type the action requires. The steps
 * are: open the pairing destination, pop the booking stack, reset to pickup then open the offer,
 * or pop the history stack. A mismatched pair throws ClassCastException.
 */
package app.navigation5

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import coordinator.Coordinator
import history.navigation.HistoryCoordinatorImpl

class PairingNavigationTask(
    private val bookingCoordinatorImpl: Coordinator,
    // Selects which step run() performs and which coordinator type is expected.
    private val action: Int
) : Runnable {

    override fun run() {
       when(action) {
           0 -> (bookingCoordinatorImpl as PairingCoordinatorImpl).getNavController()?.navigate(R.id.nav_graph_pairing_action_pairing_destination, null)
           1 -> (bookingCoordinatorImpl as PlaceBookingCoordinator).getNavController()?.popBackStack()
           2 -> {
               val elnoViaCoordinator = bookingCoordinatorImpl as ElnoViaCoordinator
               // Unwinding to the pickup address first means the offer screen opens directly above
               // it, not on top of whatever was stacked there.
               elnoViaCoordinator.getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
               elnoViaCoordinator.getNavController()?.navigate(R.id.nav_graph_booking_action_offer, Bundle())
           }
           else -> (bookingCoordinatorImpl as HistoryCoordinatorImpl).navHostController?.popBackStack()
       }
    }
}
