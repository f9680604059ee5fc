package app.navigation5

import coordinator.Coordinator
import com.apcurium.MK.ACTaxi.R

/**
 * Leaves the pairing finalization once it is dismissed and the in-memory booking is dropped:
 * action 1 pops the pairing coordinator's stack back to the pickup address, where a new booking
 * starts, as a dismissed payment authorization does.
 */
class FinalizationDismissedRunnable(private val coordinator: Coordinator, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            1 -> (coordinator as PairingCoordinatorImpl).getNavController()
                ?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            else -> throw IllegalArgumentException("No dismiss step for action $action")
        }
    }
}
