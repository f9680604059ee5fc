/*
 * Only tracks CoverageDispatchErrorViewedBookingAlt. ShowAddressDialog passes it to
 * BookingErrorMapper as a callback.
 */
package offer

import app.analytics.events2.CoverageDispatchErrorViewedBookingAlt
import app.ui.trackAsync

class OnCancelOfferClick(private val offerViewModel: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        offerViewModel.trackAsync(offerViewModel.analyticsTracker, CoverageDispatchErrorViewedBookingAlt)
    }
}
