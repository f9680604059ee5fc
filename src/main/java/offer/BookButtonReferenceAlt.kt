/*
 * Same steps as BookButtonReference: tracks CreatePrebookSelected when pickupTime is set,
 * CreateBookingSelected otherwise, then sends the booking request.
 */
package offer

import app.analytics.events2.CreateBookingSelected
import app.analytics.events2.CreatePrebookSelected
import app.ui.trackAsync

class BookButtonReferenceAlt(private val offerViewModel: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        offerViewModel.trackAsync(
            offerViewModel.analyticsTracker,
            if (offerViewModel.pickupTime != null) CreatePrebookSelected else CreateBookingSelected,
        )
        offerViewModel.sendBookingRequest()
    }
}
