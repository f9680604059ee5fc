/*
 * Performs the one navigation step that the action code selects, casting the stored coordinator to
 * the type that step needs. Code 0 opens driver details in ride tracking, 1 and 2 pop one screen
 * in the address and delivery flows, and any other code swaps the add-card router's graph. Each
 * step does nothing when no controller is found.
 */
package app.navigation5

import app.navigation5.PairingCoordinatorImpl as BookingFlowCoordinator
import coordinator.Coordinator
import app.payment.cards.AddCardRouterImpl
import com.apcurium.MK.ACTaxi.R

/** Runs one of several deferred navigation steps, chosen by [action]. */
class DriverNavRunnable(val coordinator: Coordinator, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val bookingCoordinator = coordinator as BookingFlowCoordinator
                bookingCoordinator.getNavController()
                    ?.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null)
            }
            1 -> {
                val addressCoordinator = coordinator as BookingAddressCoordinator
                addressCoordinator.findNavController()?.popBackStack()
            }
            2 -> {
                val deliveryCoordinator = coordinator as DeliveryFlowCoordinator
                deliveryCoordinator.findNavController()?.popBackStack()
            }
            else -> {
                val router = coordinator as AddCardRouterImpl
                val navController = router.navController
                // Without a controller or inflater, the current graph is kept.
                if (navController != null) {
                    val inflater = navController.navInflater
                    if (inflater != null) {
                        // Replaces the current graph with the add-card graph
                        val graph = inflater.inflate(R.navigation.nav_graph_add_card)
                        // A null bundle starts the new graph's start destination with no
                        // arguments.
                        router.navController?.setGraph(graph, null)
                    }
                }
            }
        }
    }
}
