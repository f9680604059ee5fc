/*
 * Delegates straight to UpdateScreenWithBookingData for the same view model.
 */
package app.prebooking2

class UpdateScreenContinuation(
    private val viewModel: PrebookingPaymentAuthorizationViewModel
) {
    suspend operator fun invoke() {
        UpdateScreenWithBookingData(viewModel)()
    }
}
