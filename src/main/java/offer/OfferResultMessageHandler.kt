/*
 * Turns an optional error into a dialog event: createDialog gets the error's code, or null when
 * there is no error.
 */
package offer

import app.error.AppError
import app.util.Event

class OfferResultMessageHandler(val viewModel: OfferViewModelImpl) : (AppError?) -> Unit {
    override fun invoke(it: AppError?) {
        viewModel.showDialogEvent(Event(viewModel.createDialog(it?.let { error -> error.code })))
    }
}
