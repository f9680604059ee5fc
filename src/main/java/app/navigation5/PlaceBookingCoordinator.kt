package app.navigation5

import app.domain.repository.DeliveryRepository
import androidx.navigation.NavController
import app.booking.BookingDateTimeController
import app.lifecycle.ActivityLifecycleTracker

/**
 * The coordinator of the booking flow: the steps of [BookingDateTimeController], which the bound
 * references call on it, and what the navigation tasks it posts need, the tracker of the activity
 * in front and that activity's booking nav controller.
 */
interface PlaceBookingCoordinator : BookingDateTimeController {

    /** The tracker whose current activity hosts the booking flow. */
    val activityProvider: ActivityLifecycleTracker

    /**
     * The nav controller of the booking nav host in the current activity; null when there is no
     * activity or it hosts no booking graph.
     */
    fun getNavController(): NavController?

    /** The in-memory booking the booking flow puts together, which its screens write into. */
    val bookingStore: DeliveryRepository
}
