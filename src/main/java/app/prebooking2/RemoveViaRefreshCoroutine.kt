/*
 * Suspends on the view model's refreshBooking and does nothing else.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

class RemoveViaRefreshCoroutine(private val viewModel: EditPrebookingViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshBooking()
    }
}
