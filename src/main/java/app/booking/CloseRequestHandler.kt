/*
 * Closes the activity's current screen when a close-request event yields content. A null from
 * take() leaves the screen open.
 */
package app.booking

import app.util.Event
import com.belronex.passengerapp.presentation.booking.BookingActivity

internal class CloseRequestHandler(private val activity: BookingActivity) :
    (Event<CloseRequest>) -> Unit {
    override fun invoke(event: Event<CloseRequest>) {
        val content = event.take()
        if (content != null) {
            activity.closeCurrentScreen(null)
        }
    }
}
