/*
 * Sets the partner-message-dismissed flag first, then refetches rows in the background.
 */
package offer

class DismissNetworkingBannerAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.partnerMessageDismissed = true
        viewModel.fetchRowsInBackground()
    }
}
