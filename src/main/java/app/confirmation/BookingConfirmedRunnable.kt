package app.confirmation

import app.navigation5.PairingCoordinatorImpl
import coordinator.Coordinator
import com.apcurium.MK.ACTaxi.R

/**
 * Opens the screen that follows a confirmed booking, chosen by [action]. Action 2 is the pairing
 * flow's booking with no vehicle assigned yet: the ride tracking waits for the confirmation.
 */
class BookingConfirmedRunnable(private val coordinator: Coordinator, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            2 -> (coordinator as PairingCoordinatorImpl).getNavController()
                ?.navigate(R.id.nav_graph_ride_tracking_action_waiting_confirmation, null)
            else -> throw IllegalArgumentException("No confirmation step for action $action")
        }
    }
}
