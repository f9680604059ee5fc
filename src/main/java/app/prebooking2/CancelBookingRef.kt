/*
 * Runs when the user confirms a cancellation. Without a booking id it posts a generic error dialog
 * and starts no work; otherwise it sets the loading flag and launches the cancel coroutine on the
 * default dispatcher.
 */
package app.prebooking2

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.GenericDialogErrorEvent
import app.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prebooking.EditPrebookingViewModel

class CancelBookingRef(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        // The confirmation is recorded first, even when cancellation cannot proceed.
        receiver.trackCancelConfirmSelected()
        val bookingId = receiver.booking?.bookingId
        if (bookingId == null) {
            receiver.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
        } else {
            receiver.isLoading.postValue(true)
            // invokeOnCompletion attaches CancelBookingErrorHandler, which clears the loading flag
            // set just above whether the job succeeds, fails or is cancelled.
            receiver.viewModelScope.launch(Dispatchers.Default) {
                CancelBookingCoroutine(receiver, bookingId).invoke()
            }.invokeOnCompletion(CancelBookingErrorHandler(receiver))
        }
    }
}
