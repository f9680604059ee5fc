/*
 * Wraps the given error in a GenericDialogErrorEventMessageFromBE and passes it to showDialogEvent
 * inside an Event.
 */
package offer

import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE
import app.util.Event
import app.error.AppError

class OnOriginSelected(
    private val offerViewModel: OfferViewModelImpl,
) : Function1<AppError, Unit> {
    override fun invoke(appError: AppError) {
        offerViewModel.showDialogEvent(Event(GenericDialogErrorEventMessageFromBE(appError)))
    }
}
