package app.session

import app.navigation5.PairingCoordinatorImpl
import coordinator.Coordinator
import com.apcurium.MK.ACTaxi.R

/**
 * Leaves the steps of a flow whose session expired, chosen by [action]. Action 1 is the pairing
 * flow: its stack pops back to the pairing info selection, where a new pairing is chosen.
 */
class SessionExpiredRunnable(private val coordinator: Coordinator, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            1 -> (coordinator as PairingCoordinatorImpl).getNavController()
                ?.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, false)
            else -> throw IllegalArgumentException("No session expiry step for action $action")
        }
    }
}
