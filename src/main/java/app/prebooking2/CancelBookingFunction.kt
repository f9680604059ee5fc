/*
 * A no-argument callback that asks the payment authorization view model to cancel the booking.
 */
package app.prebooking2

class CancelBookingFunction(
    private val viewModel: PrebookingPaymentAuthorizationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelBooking()
    }
}
