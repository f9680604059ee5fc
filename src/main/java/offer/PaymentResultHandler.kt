/*
 * Shows a dialog for a payment error by wrapping it in GenericDialogErrorEventMessageFromBE inside
 * an Event. The error here cannot be null.
 */
package offer

import app.error.AppError
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE

class PaymentResultHandler(val viewModel: OfferViewModelImpl) : (AppError) -> Unit {
    override fun invoke(it: AppError) {
        viewModel.showDialogEvent(Event(GenericDialogErrorEventMessageFromBE(it)))
    }
}
