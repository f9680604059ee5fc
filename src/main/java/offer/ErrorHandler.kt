/*
 * Ignores the given throwable, even null, and only signals that fleets were updated.
 */
package offer

class ErrorHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        viewModel.onFleetsUpdated()
    }
}
