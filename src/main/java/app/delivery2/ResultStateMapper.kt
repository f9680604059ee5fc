/*
 * Posts any AppError to errorEvents as a GenericDialogErrorEventMessageFromBE that carries that
 * error. Both dismissing the dialog and its positive action call requestDismiss.
 */
package app.delivery2

import app.error.AppError
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE

internal class ResultStateMapper(private val viewModel: DeliveryOrderViewModel2) : (AppError) -> Unit {
    override fun invoke(appError: AppError) = viewModel.errorEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(appError, onDismiss = OnErrorDismissedActionRef(viewModel), positiveAction = OnErrorDismissedDialogRef(viewModel))))
}
