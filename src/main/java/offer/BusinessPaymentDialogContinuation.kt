/*
 * Writes the accepted answer into loyaltyEnabledFlow first, then sends the booking request.
 */
package offer

class BusinessPaymentDialogContinuation(
    val viewModel: OfferViewModelImpl,
    val accepted: Boolean,
) {
    suspend fun run() {
        viewModel.loyaltyEnabledFlow.update(accepted)
        viewModel.sendBookingRequest()
    }
}
