/*
 * Fetches one offer's fare; on success it stores the fare, rebuilds rows and logs a fare view, and
 * on failure it does nothing.
 */
package offer

import app.analytics.events2.FareViewed
import app.ui.trackAsync
import booking.model.DomainOffer as Offer
import state.Result

class FetchFareJobCoroutine(
    private val viewModel: OfferViewModelImpl,
    private val request: Offer
) {
    suspend fun run() {
        when (val res = viewModel.bookingUseCase.fetchFare(request)) {
            is Result.Success -> {
                // Without a state entry for this offer the fare is dropped, yet rows are still
                // rebuilt and the view is tracked.
                viewModel.offerStates[request]?.fare = res.data
                viewModel.buildOfferRows()
                viewModel.trackAsync(viewModel.analyticsTracker, FareViewed)
            }

            is Result.Failure -> Unit
        }
    }
}
