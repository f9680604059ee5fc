/*
 * Ignores the new count, null included, and recomputes the loading state.
 */
package offer

class OnCountChangedHandler(private val offerViewModel: OfferViewModelImpl) : Function1<Int?, Unit> {
    override fun invoke(count: Int?) {
        offerViewModel.updateLoadingState()
    }
}
