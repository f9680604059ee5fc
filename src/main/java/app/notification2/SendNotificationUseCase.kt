/*
 * Contract for sending a possibly missing notification and reporting the outcome as a Status.
 */
package app.notification2

import notification.model.NotificationRequest
import state.Status

interface SendNotificationUseCase {
    fun sendNotification(notification: NotificationRequest?): Status
}
