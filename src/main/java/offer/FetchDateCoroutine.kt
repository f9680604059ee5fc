/*
 * Fetches a date from the fare estimate repository and hands it to updatePickupTime; a failed
 * fetch passes null instead.
 */
package offer

import state.Result

class FetchDateCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        when (val res = viewModel.fareEstimateRepository.fetchDate()) {
            is Result.Success -> viewModel.updatePickupTime(res.data)
            is Result.Failure -> viewModel.updatePickupTime(null)
        }
    }
}
