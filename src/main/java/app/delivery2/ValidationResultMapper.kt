/*
 * Posts any AppError to errorEvents as a GenericDialogErrorEventMessageFromBE that carries that
 * error. Its onShownCallback logs Prebook7DaysDialogViewedDeliveryForm.
 */
package app.delivery2

import app.error.AppError
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE

internal class ValidationResultMapper(private val viewModel: DeliveryOrderViewModel2) : (AppError) -> Unit {
    override fun invoke(appError: AppError) = viewModel.errorEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(appError, onShownCallback = BookingValidationDialogRef(viewModel))))
}
