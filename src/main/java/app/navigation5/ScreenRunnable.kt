/*
 * Pops one entry off a back stack, chosen by kind. Kind 0 pops the driver details nav controller.
 * Any other kind pops the history nav host controller. A null controller means nothing happens.
 */
package app.navigation5

import history.navigation.HistoryCoordinatorImpl
import coordinator.Coordinator
import app.navigation5.ElnoViaCoordinator as DriverDetailsScreen

class ScreenRunnable(
    private val host: Coordinator,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val coordinator = host as DriverDetailsScreen
                coordinator.getNavController()?.popBackStack()
            }

            else -> {
                val coordinator = host as HistoryCoordinatorImpl
                coordinator.navHostController?.popBackStack()
            }
        }
    }
}
