/*
 * Pops or moves up one screen in whichever flow the action code picks, each cast from the stored
 * coordinator. Code 0 uses the pairing coordinator, 1 the delivery coordinator, and any other code
 * the add-favourite router.
 */
package app.navigation5

import app.navigation5.PairingCoordinatorImpl as BookingFlowCoordinator
import coordinator.Coordinator
import app.favourites.flow.AddFavouriteRouter as SettingsScreenCoordinator

/** Runs one of several deferred navigation steps, chosen by [action]. */
class NavigationRunnable(val coordinator: Coordinator, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val bookingCoordinator = coordinator as BookingFlowCoordinator
                bookingCoordinator.getNavController()?.popBackStack()
            }
            1 -> {
                val deliveryCoordinator = coordinator as DeliveryFlowCoordinator
                deliveryCoordinator.findNavController()?.popBackStack()
            }
            else -> {
                val settingsCoordinator = coordinator as SettingsScreenCoordinator
                // A null controller skips the step, and the Boolean from navigateUp is ignored.
                settingsCoordinator.navController?.navigateUp()
            }
        }
    }
}
