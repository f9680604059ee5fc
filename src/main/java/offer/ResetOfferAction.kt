/*
 * Marks a retry as pending and clears the popup before resending the booking request.
 */
package offer

class ResetOfferAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.retryPending = true
        viewModel.popupState.postValue(null)
        viewModel.sendBookingRequest()
    }
}
