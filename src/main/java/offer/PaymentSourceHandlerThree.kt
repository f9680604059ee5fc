/*
 * Builds the dialog from the argument's error code; a null error passes a null code to
 * createDialog.
 */
package offer

import app.error.AppError
import app.util.Event

class PaymentSourceHandlerThree(private val viewModel: OfferViewModelImpl) : (AppError?) -> Unit {
    override fun invoke(appError: AppError?) {
        viewModel.showDialogEvent(Event(viewModel.createDialog(appError?.code)))
    }
}
