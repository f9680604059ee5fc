package app.navigation5

import androidx.navigation.NavController
import coordinator.Coordinator

/**
 * The coordinator of the delivery flow, as the navigation runnables posted for it read it: the
 * nav controller of the flow's host in the current activity.
 */
interface DeliveryFlowCoordinator : Coordinator {

    /** The delivery flow's nav controller; null when there is no activity or no nav host. */
    fun findNavController(): NavController?
}
