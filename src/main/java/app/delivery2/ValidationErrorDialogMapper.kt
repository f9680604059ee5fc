/*
 * Posts any AppError to errorEvents as a BookingDateValidationError and ignores the error. The
 * dialog's onShownCallback logs the prebook dialog view.
 */
package app.delivery2

import app.error.AppError
import app.util.Event
import com.belronex.passengerapp.BookingDateValidationError

internal class ValidationErrorDialogMapper(private val viewModel: DeliveryOrderViewModel2) : (AppError) -> Unit {
    override fun invoke(appError: AppError) = viewModel.errorEvents.postValue(Event(BookingDateValidationError(onShownCallback = BookingValidationErrorDialogShownRef(viewModel))))
}
