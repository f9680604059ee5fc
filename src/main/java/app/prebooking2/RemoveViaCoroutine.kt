/*
 * Saves the given booking and then reprices it; the pricing use case runs only after saveBooking
 * returns.
 */
package app.prebooking2

import booking.model.DomainBooking
import prebooking.EditPrebookingViewModel

class RemoveViaCoroutine(private val viewModel: EditPrebookingViewModel, private val booking: DomainBooking) {
    suspend operator fun invoke() {
        viewModel.saveBooking(booking = booking)
        viewModel.pricingUseCase.execute(booking = booking)
    }
}
