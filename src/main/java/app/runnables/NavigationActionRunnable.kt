package app.runnables

import app.navigation5.PairingCoordinatorImpl
import coordinator.Coordinator
import com.apcurium.MK.ACTaxi.R
import history.navigation.HistoryCoordinatorImpl

/**
 * Runs the navigation step chosen by [action] on the coordinator's nav controller; the
 * coordinator must be the type the action casts to, otherwise run() throws.
 */
class NavigationActionRunnable(private val coordinator: Coordinator, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // A started pairing opens the pairing info selection, which end() pops again.
            1 -> (coordinator as PairingCoordinatorImpl).getNavController()
                ?.navigate(R.id.nav_graph_pairing_pairing_info_selection, null)
            // Back to the history list, kept on the stack.
            3 -> (coordinator as HistoryCoordinatorImpl).navHostController
                ?.popBackStack(R.id.nav_graph_history_list, false)
            else -> throw IllegalArgumentException("No navigation step for action $action")
        }
    }
}
