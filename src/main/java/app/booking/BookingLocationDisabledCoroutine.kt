/*
 * Suspending wrapper that calls the view model's onTimeout handler.
 */
package app.booking

class BookingLocationDisabledCoroutine(val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.onTimeout()
    }
}
