package app.runnables

import androidx.core.os.bundleOf
import app.navigation5.ElnoViaCoordinator
import com.apcurium.MK.ACTaxi.R

/**
 * Opens the end of the ride tracking flow once the ride's task is done. The booking id, when
 * given, travels under the "bookingId" argument; with none the graph starts without arguments.
 */
class TaskResultRunnable(private val coordinator: ElnoViaCoordinator, private val bookingId: String?) : Runnable {
    override fun run() {
        val arguments = bookingId?.let { bundleOf("bookingId" to it) }
        coordinator.getNavController()?.navigate(R.id.action_global_nav_graph_ride_tracking_complete, arguments)
    }
}
