/*
 * Shows a dialog built by createDialog from the error's code. A null error passes a null code.
 */
package offer

import app.error.AppError
import app.util.Event

class CouponTextResultHandler(private val viewModel: OfferViewModelImpl) : (AppError?) -> Unit {
  override fun invoke(p1: AppError?) {
    viewModel.run { showDialogEvent(Event(createDialog(p1?.code))) }
  }
}
