/*
 * Handles the result returned to the prebooking edit screen after a payment step by passing it to
 * the fare request use case. An error result posts an error dialog event, falling back to a
 * generic dialog. An empty result goes on to fetch the booking's payment status, which either
 * reports an error the same way or tells the view model the booking was updated.
 */
package app.prebooking2

import android.content.Intent
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.belronex.passengerapp.selectOrFallback
import state.Status
import prebooking.EditPrebookingViewModel

internal class ConfirmPaymentResultCoroutine(
    private val viewModel: EditPrebookingViewModel,
    private val resultCode: Int,
    private val data: Intent?,
) {
    suspend fun run() {
        when (val result = viewModel.fareRequestUseCase.handleActivityResult(
            requestCode = resultCode,
            data = data
        )) {
            is Status.Error -> viewModel.errorDialogEvents.postValue(Event(result.error.selectOrFallback {
                GenericDialogErrorEvent()
            }))
            // Empty is the success signal here, so only this branch goes on to the payment status
            // check; any other status is ignored.
            Status.Empty -> fetchPaymentStatus()
            else -> {}
        }
    }

    private suspend fun fetchPaymentStatus() {
        // Without a booking on the view model there is nothing to check, so the coroutine ends
        // silently.
        val booking = viewModel.booking ?: return
        when (val result = viewModel.locationProvider.fetchPaymentStatus(booking)) {
            is Status.Error -> viewModel.errorDialogEvents.postValue(Event(result.error.selectOrFallback {
                GenericDialogErrorEvent()
            }))
            Status.Empty -> viewModel.onBookingUpdated()
            else -> {}
        }
    }

}
