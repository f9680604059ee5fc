/*
 * Saves the given booking by calling saveBooking on the edit view model.
 */
package app.prebooking2

import booking.model.DomainBooking
import prebooking.EditPrebookingViewModel

class UpdateViasContinuation(
    private val viewModel: EditPrebookingViewModel,
    private val bookingData: DomainBooking
) {
    suspend operator fun invoke() {
        viewModel.saveBooking(bookingData)
    }
}
