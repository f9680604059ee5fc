package app.navigation5

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.apcurium.MK.ACTaxi.R
import history.navigation.HistoryCoordinatorImpl
import io.sentry.android.core.ActivityFramesTracker

/**
 * Runnable whose target and argument types depend on action; a mismatched pair fails with
 * ClassCastException only when run() executes.
 */
class BookingDetailsNavigationTask(
    // Selects which step run() performs and how target and argument are read.
    private val action: Int,
    val target: Any,
    private val argument: Any
) : Runnable {

    /**
     * Always selects action 1, so target must be a HistoryCoordinatorImpl and argument the fleet
     * id.
     */
    constructor(bookingCoordinator: HistoryCoordinatorImpl, fleetId: String) : this(1, bookingCoordinator, fleetId)

    override fun run() {
        when (action) {
            0 -> {
                // Action 0 expects a PlaceBookingCoordinator target and a String booking id.
                val bookingCoordinator = target as PlaceBookingCoordinator
                val bookingId = argument as String
                bookingCoordinator.getNavController()?.navigate(
                    R.id.nav_graph_prebooking_confirmation_action_custom_cancellation_reason,
                    bundleOf("bookingId" to bookingId)
                )
            }
            1 -> {
                val fleetId = argument as String
                val bookingCoordinator = target as HistoryCoordinatorImpl
                bookingCoordinator.navHostController?.navigate(
                    R.id.nav_graph_history_action_history_edit_prebooking_vehicle_list,
                    Bundle().apply { putString("fleetId", fleetId) }
                )
            }
            else -> {
                // Any action other than 0 or 1 expects a c_2 target and an Activity argument.
                val tracker = target as ActivityFramesTracker
                val activity = argument as Activity
                // Sentry keeps the tracker's frame metrics aggregator private; addActivity adds the
                // activity to it the same way, on the UI thread this runs on.
                tracker.addActivity(activity)
            }
        }
    }
}
