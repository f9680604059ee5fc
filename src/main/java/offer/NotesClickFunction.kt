/*
 * Click callback that records NoteToDriverSelected in analytics and then calls the view model's
 * onCancelBooking.
 */
package offer

import app.analytics.events2.NoteToDriverSelected
import app.ui.trackAsync

class NotesClickFunction(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.trackAsync(receiver.analyticsTracker, NoteToDriverSelected)
        receiver.onCancelBooking()
    }
}
