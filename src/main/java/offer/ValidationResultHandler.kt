/*
 * Ignores the error argument and shows a booking count validation error dialog. Its callback,
 * BookingValidationErrorShownRef, logs the prebook dialog viewed analytics event when it is
 * invoked.
 */
package offer

import com.belronex.passengerapp.BookingCountValidationError
import app.error.AppError
import app.util.Event

class ValidationResultHandler(private val viewModel: OfferViewModelImpl) : (AppError?) -> Unit {
  override fun invoke(p1: AppError?) {
    viewModel.run {
      showDialogEvent(
        Event(
          BookingCountValidationError(
            BookingValidationErrorShownRef(
              this
            )
          )
        )
      )
    }
  }
}
