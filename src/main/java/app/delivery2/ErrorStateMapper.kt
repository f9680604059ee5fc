/*
 * Turns any AppError into a DeliveryCountValidationEvent posted on errorEvents and ignores the
 * error's content. The dialog's positive action and its cancel action both end in requestDismiss.
 */
package app.delivery2

import app.error.AppError
import app.util.Event
import com.belronex.passengerapp.DeliveryCountValidationEvent

internal class ErrorStateMapper(private val viewModel: DeliveryOrderViewModel2) : (AppError) -> Unit {
    override fun invoke(appError: AppError) = viewModel.errorEvents.postValue(Event(DeliveryCountValidationEvent(positiveAction = OnErrorDismissedRef(viewModel), onCancel = OnErrorDismissedRetryRef(viewModel))))
}
