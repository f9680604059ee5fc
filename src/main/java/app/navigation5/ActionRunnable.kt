/*
 * When run, a navigationTarget of 0 pops the back stack of the facade, cast to
 * PlaceBookingCoordinator. Any other value casts it to HistoryCoordinatorImpl and navigates to the
 * pickup-address edit action.
 */
package app.navigation5

import coordinator.Coordinator
import history.navigation.HistoryCoordinatorImpl
import com.apcurium.MK.ACTaxi.R

class ActionRunnable(private val facade: Coordinator, private val navigationTarget: Int): Runnable {
    override fun run(){
        if (navigationTarget == 0)
            (facade as PlaceBookingCoordinator).getNavController()?.popBackStack()
        else
            (facade as HistoryCoordinatorImpl).navHostController?.navigate(R.id.nav_graph_history_action_search_edit_prebooking_pickup_address, null)
    }
}
