/*
 * Sets the activity's bottom sheet state to 4, only when the event's take() returns non-null.
 */
package app.booking

import app.util.Event
import com.belronex.passengerapp.presentation.booking.BookingActivity

class BookingSheetCollapseAction(private val activity: BookingActivity) : (Event<Unit>) -> Unit {
    override fun invoke(event: Event<Unit>) {
        event.take()?.let { activity.bottomSheetBehaviour.state = 4 }
    }
}
