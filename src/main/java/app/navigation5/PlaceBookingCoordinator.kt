package app.navigation5

import androidx.navigation.NavController
import app.lifecycle.ActivityLifecycleTracker

/**
 * The coordinator of the booking flow, as the navigation tasks it posts see it: the tracker of the
 * activity in front, and that activity's booking nav controller. The flow's own steps are reached
 * through [app.booking.BookingDateTimeController], which the bound references cast it to.
 */
interface PlaceBookingCoordinator {

    /** The tracker whose current activity hosts the booking flow. */
    val activityProvider: ActivityLifecycleTracker

    /**
     * The nav controller of the booking nav host in the current activity; null when there is no
     * activity or it hosts no booking graph.
     */
    fun getNavController(): NavController?
}
