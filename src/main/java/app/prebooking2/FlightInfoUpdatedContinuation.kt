/*
 * When flight information changes, reloads the pre-booking by calling fetchPreBooking on the given
 * view model.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

class FlightInfoUpdatedContinuation(
    private val viewModel: EditPrebookingViewModel
) {
    suspend operator fun invoke() {
        fetchPreBooking(viewModel)
    }
}
