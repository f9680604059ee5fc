/*
 * Suspending job that only delegates to the view model's fetchPreferredOffer.
 */
package offer

class FetchCurrentOfferIdJob(private val viewModel: OfferViewModelImpl) {
  suspend fun run() = viewModel.fetchPreferredOffer()
}
