/*
 * Result callback that ignores its Boolean, including null, and refreshes the notes cell.
 */
package offer

class BooleanResultHandlerA(private val viewModel: OfferViewModelImpl) : (Boolean?) -> Unit {
  override fun invoke(p1: Boolean?) {
    viewModel.updateNotesCell()
  }
}
