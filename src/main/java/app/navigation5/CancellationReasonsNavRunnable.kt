/*
 * Opens the cancellation reasons list from driver details, passing the booking id.
 */
package app.navigation5

import app.navigation5.ElnoViaCoordinator as DriverDetailsScreen
import androidx.core.os.bundleOf
import com.apcurium.MK.ACTaxi.R

class CancellationReasonsNavRunnable(private val owner: DriverDetailsScreen, private val bookingId: String) : Runnable {
    override fun run() {
        // The booking id goes under the bundle key "bookingId". Nothing happens without a nav
        // controller.
        owner.getNavController()?.navigate(
            R.id.nav_graph_driver_details_action_cancellation_reasons,
            bundleOf("bookingId" to bookingId)
        )
    }
}
