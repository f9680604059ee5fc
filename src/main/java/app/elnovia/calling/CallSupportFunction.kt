/*
 * Handles the support option by logging the selection, placing the support call, and logging
 * success or failure before it dismisses the screen.
 */
package app.elnovia.calling

import analytics.ride.ContactSupportFailedEvent
import analytics.ride.ContactSupportSelectedEvent
import analytics.ride.ContactSupportSucceededEvent
import app.ui.trackAsync
import state.Status

fun ElnoViaCallViewModel.callSupport() {
    trackAsync(resultSink, ContactSupportSelectedEvent)
    supportCallUseCase().apply {
        when(this) {
            is Status.Empty -> trackAsync(resultSink, ContactSupportSucceededEvent)
            is Status.Error -> trackAsync(resultSink, ContactSupportFailedEvent)
        }
    }
    // This runs after either outcome, so the screen closes even when the support call fails.
    requestDismiss()
}
