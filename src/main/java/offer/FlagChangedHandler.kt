/*
 * Ignores the flag's value; any change just refreshes the prebook cell.
 */
package offer

class FlagChangedHandler(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updatePrebookCell()
    }
}
