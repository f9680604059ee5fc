/*
 * Ignores the incoming error and its code, and shows a booking date validation error dialog. The
 * dialog carries a BookingValidationErrorFunction built on this view model.
 */
package offer

import com.belronex.passengerapp.BookingDateValidationError
import app.error.AppError
import app.util.Event

class PaymentDialogResultHandler(private val viewModel: OfferViewModelImpl) : (AppError?) -> Unit {
  override fun invoke(p1: AppError?) {
    viewModel.run {
      showDialogEvent(
        Event(
          BookingDateValidationError(
            BookingValidationErrorFunction(
              this
            )
          )
        )
      )
    }
  }
}
