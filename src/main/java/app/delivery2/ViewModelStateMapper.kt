/*
 * Wraps an AppError in GenericDialogErrorEventMessageFromBE, so the dialog shows the error's own
 * message, and gives it a SecondDateErrorLambda bound to the view model as its onShownCallback.
 */
package app.delivery2

import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE
import app.error.AppError
import com.belronex.passengerapp.DialogEvent

class ViewModelStateMapper(
    private val viewModel: DeliveryOrderViewModel2
) : (AppError) -> DialogEvent? {
    override fun invoke(error: AppError): DialogEvent {
        return GenericDialogErrorEventMessageFromBE(
            appError = error,
            onShownCallback = SecondDateErrorLambda(viewModel)
        )
    }
}
