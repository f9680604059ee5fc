/*
 * Error callback that ignores the throwable and calls onFleetsUpdated on the view model.
 */
package offer

class ClearStateOnErrorHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
  override fun invoke(p1: Throwable?) {
    viewModel.onFleetsUpdated()
  }
}
