/*
 * Fetches prebooking availability, then promo availability, in that order, and then posts true to
 * notesEnabled.
 */
package offer

class FetchConfigJob(private val viewModel: OfferViewModelImpl) {
  suspend fun run() = viewModel.run {
    fetchPrebookingAvailability()
    fetchPromoAvailability()
    notesEnabled.postValue(true)
  }
}
