/*
 * Same as OnOriginSelected: wraps the error in a GenericDialogErrorEventMessageFromBE and passes
 * it to showDialogEvent.
 */
package offer

import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE
import app.util.Event
import app.error.AppError

class SetPickupHandler(
    private val offerViewModel: OfferViewModelImpl,
) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        offerViewModel.showDialogEvent(Event(GenericDialogErrorEventMessageFromBE(error)))
    }
}
