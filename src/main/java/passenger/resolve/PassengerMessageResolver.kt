/*
 * Declares three ways to obtain a Status.Empty: from a notification request, the latest, or the
 * default.
 */
package passenger.resolve

import notification.model.NotificationRequest
import state.Status

interface PassengerMessageResolver {
    fun resolve(notificationRequest: NotificationRequest): Status.Empty
    fun getLatest(): Status.Empty
    fun getDefault(): Status.Empty
}
