/*
 * The stored action must be a BookingCommand56Result or the cast throws; the dialog uses its error
 * code, not the argument's.
 */
package offer

import action.BookingAction
import app.error.AppError
import app.util.Event

class PaymentSourceHandler(
    private val viewModel: OfferViewModelImpl,
    private val paymentSource: BookingAction
) : (AppError?) -> Unit {
    override fun invoke(appError: AppError?) {
        viewModel.showDialogEvent(Event(viewModel.createDialog((paymentSource as BookingAction.BookingCommand56Result).error?.code)))
    }
}
