/*
 * Ignores the new fare, null included, and recomputes the loading state.
 */
package offer

class OnFareChangedHandler(private val offerViewModel: OfferViewModelImpl) : Function1<Int?, Unit> {
    override fun invoke(fare: Int?) {
        offerViewModel.updateLoadingState()
    }
}
