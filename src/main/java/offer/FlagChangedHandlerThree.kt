/*
 * Disregards the boolean passed in and refreshes the promo cell.
 */
package offer

class FlagChangedHandlerThree(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updatePromoCell()
    }
}
