/*
 * Result callback that ignores its Boolean, including null, and refreshes the prebook cell.
 */
package offer

class BooleanResultHandlerC(private val viewModel: OfferViewModelImpl) : (Boolean?) -> Unit {
  override fun invoke(p1: Boolean?) {
    viewModel.updatePrebookCell()
  }
}
