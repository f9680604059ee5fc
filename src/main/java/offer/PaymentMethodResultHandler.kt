/*
 * Wraps the given AppError in a GenericDialogErrorEventMessageFromBE event and passes it to
 * showDialogEvent.
 */
package offer

import app.error.AppError
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE

class PaymentMethodResultHandler(private val viewModel: OfferViewModelImpl) : (AppError) -> Unit {
    override fun invoke(appError: AppError) {
        viewModel.showDialogEvent(Event(GenericDialogErrorEventMessageFromBE(appError)))
    }
}
