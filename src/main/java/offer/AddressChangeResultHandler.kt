/*
 * Error callback that wraps the backend AppError in a one-shot dialog event on the view model. The
 * dialog is given a BookingValidationErrorRef, which logs the prebook dialog viewed analytics
 * event when it is invoked.
 */
package offer

import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE
import app.error.AppError
import app.util.Event

class AddressChangeResultHandler(private val viewModel: OfferViewModelImpl) : (AppError) -> Unit {
  override fun invoke(p1: AppError) {
    viewModel.run {
      showDialogEvent(
        Event(
          GenericDialogErrorEventMessageFromBE(
            p1,
            BookingValidationErrorRef(this)
          )
        )
      )
    }
  }
}
