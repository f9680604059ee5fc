/*
 * Saves the given booking on the edit view model, then passes that same booking's offer to the
 * offer-selection use case, in that order.
 */
package app.prebooking2

import booking.model.DomainBooking
import prebooking.EditPrebookingViewModel

class AddViaContinuation(
    private val viewModel: EditPrebookingViewModel,
    private val prebookingData: DomainBooking
) {
    suspend operator fun invoke() {
        viewModel.apply {
            saveBooking(prebookingData)
            offerSelectionUseCase(prebookingData.offer)
        }
    }
}
