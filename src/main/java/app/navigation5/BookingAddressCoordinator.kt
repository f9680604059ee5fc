package app.navigation5

import androidx.navigation.NavController
import coordinator.Coordinator

/**
 * The coordinator of the booking's address steps, as the navigation runnables posted for it read
 * it: the nav controller of the booking host in the current activity.
 */
interface BookingAddressCoordinator : Coordinator {

    /** The booking nav controller; null when there is no activity or no nav host. */
    fun findNavController(): NavController?
}
