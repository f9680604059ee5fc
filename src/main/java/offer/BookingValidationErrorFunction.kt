package offer

import app.analytics.events2.Prebook7DaysDialogViewedBooking
import app.ui.trackAsync

/**
 * Only tracks an event. No state changes.
 */
class BookingValidationErrorFunction(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.trackAsync(receiver.analyticsTracker, Prebook7DaysDialogViewedBooking)
    }
}
