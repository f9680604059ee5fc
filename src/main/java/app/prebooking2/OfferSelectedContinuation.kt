/*
 * Clears the selected offer by posting null, then reloads the pre-booking for the same view model.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

class OfferSelectedContinuation(
    private val viewModel: EditPrebookingViewModel
) {
    suspend operator fun invoke() {
        viewModel._selectedOfferLiveData.postValue(null)
        fetchPreBooking(viewModel)
    }
}
