/*
 * Cancels a booking for the payment authorization view model: an error posts a generic error
 * dialog, an empty status dismisses the dialog and tracks the cancel event, and anything else is
 * ignored.
 */
package app.prebooking2

import app.analytics.events2.PrebookCancelSelected2
import app.ui.trackEvent
import com.belronex.passengerapp.GenericDialogErrorEvent
import app.util.Event
import state.Status

internal suspend fun PrebookingPaymentAuthorizationViewModel.cancelBooking(bookingId: String) {
    when (cancelBookingUseCase.cancel(bookingId)) {
        is Status.Error -> errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
        Status.Empty -> {
            dialogManager.dismiss()
            eventChannel.trackEvent(PrebookCancelSelected2)
        }
        else -> {
        }
    }
}
