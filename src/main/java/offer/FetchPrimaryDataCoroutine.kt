/*
 * Loads the payment method, then fleets, starts booking notes on IO without waiting for them, and
 * fetches a preferred offer only if no selected offer id exists.
 */
package offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class FetchPrimaryDataCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        viewModel.fetchPaymentMethod()
        viewModel.fetchFleets(force = false)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            offer.FetchBookingNotesJob(viewModel).run()
        }
        if (viewModel.selectedOffer?.id == null) viewModel.fetchPreferredOffer()
    }
}
