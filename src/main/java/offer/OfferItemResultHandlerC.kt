/*
 * Option cell observer that ignores the emitted cell, including null, and rebuilds the option
 * cells.
 */
package offer

import app.toolbar.OptionCellModel

class OfferItemResultHandlerC(private val viewModel: OfferViewModelImpl) :
  (OptionCellModel?) -> Unit {
  override fun invoke(p1: OptionCellModel?) {
    viewModel.updateOptionCells()
  }
}
