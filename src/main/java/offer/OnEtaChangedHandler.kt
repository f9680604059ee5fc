/*
 * Ignores the new ETA, null included, and recomputes the loading state.
 */
package offer

class OnEtaChangedHandler(private val offerViewModel: OfferViewModelImpl) : Function1<Int?, Unit> {
    override fun invoke(eta: Int?) {
        offerViewModel.updateLoadingState()
    }
}
