/*
 * A suspendable wrapper whose only step is to call the view model's onSubmitSuspend.
 */
package offer

class OnBookingConfirmedContinuation(
    private val viewModel: OfferViewModelImpl
) {
    suspend fun invokeSuspend() {
        viewModel.onSubmitSuspend()
    }
}
