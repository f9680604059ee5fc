/*
 * Suspend wrapper whose only step is the view model's payment method fetch.
 */
package offer

class FetchPaymentInfoContinuation(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        viewModel.fetchPaymentMethod()
    }
}
