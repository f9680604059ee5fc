/*
 * A no-argument callback that only sends the Prebook7DaysDialogViewed analytics event through
 * trackAsync, using the view model's analytics tracker.
 */
package offer

import app.analytics.events.Prebook7DaysDialogViewedEvent as Prebook7DaysDialogViewedBooking
import app.ui.trackAsync

class BookingValidationErrorFunction(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.trackAsync(receiver.analyticsTracker, Prebook7DaysDialogViewedBooking)
    }
}
