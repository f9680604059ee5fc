package app.status

import app.navigation5.PairingCoordinatorImpl
import coordinator.Coordinator
import com.apcurium.MK.ACTaxi.R

/**
 * Opens a flow once its status says it starts, chosen by [action]. Action 1 is the pairing flow:
 * its graph opens over the booking nav host.
 */
class StatusRunnable(private val coordinator: Coordinator, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            1 -> (coordinator as PairingCoordinatorImpl).getNavController()
                ?.navigate(R.id.action_global_nav_graph_pairing)
            else -> throw IllegalArgumentException("No status step for action $action")
        }
    }
}
