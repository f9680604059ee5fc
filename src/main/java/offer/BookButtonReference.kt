/*
 * When the book button is pressed, tracks CreatePrebookSelected if pickupTime is set, or
 * CreateBookingSelected otherwise, then calls sendBookingRequest().
 */
package offer

import app.analytics.events2.CreateBookingSelected
import app.analytics.events2.CreatePrebookSelected
import app.ui.trackAsync

class BookButtonReference(private val offerViewModel: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        offerViewModel.trackAsync(
            offerViewModel.analyticsTracker,
            if (offerViewModel.pickupTime != null) CreatePrebookSelected else CreateBookingSelected,
        )
        offerViewModel.sendBookingRequest()
    }
}
