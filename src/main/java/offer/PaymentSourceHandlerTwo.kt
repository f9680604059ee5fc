/*
 * Needs a BookingCommand57Result action, else the cast throws; its error code, not the argument's,
 * picks the dialog.
 */
package offer

import action.BookingAction
import app.error.AppError
import app.util.Event

class PaymentSourceHandlerTwo(
    private val viewModel: OfferViewModelImpl,
    private val paymentSource: BookingAction
) : (AppError?) -> Unit {
    override fun invoke(appError: AppError?) {
        viewModel.showDialogEvent(Event(viewModel.createDialog((paymentSource as BookingAction.BookingCommand57Result).error?.code)))
    }
}
