package app.elnovia.calling

import analytics.ride.ContactSupportFailedEvent
import analytics.ride.ContactSupportSelectedEvent
import analytics.ride.ContactSupportSucceededEvent
import app.ui.trackAsync
import state.Status

/**
 * Sends the selected event before calling, then the success or failure event, and always closes
 * the screen afterwards.
 */
fun ElnoViaCallViewModel.callSupport() {
    resultSink.trackAsync(ContactSupportSelectedEvent)
    supportCallUseCase().apply {
        when(this) {
            is Status.Empty -> resultSink.trackAsync(ContactSupportSucceededEvent)
            is Status.Error -> resultSink.trackAsync(ContactSupportFailedEvent)
        }
    }
    requestDismiss()
}
