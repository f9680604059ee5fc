package passenger.resolve

import app.notification.NotificationRequest
import state.Status

/**
 * Every lookup returns Status.Empty, so results arrive outside the return value.
 */
interface PassengerMessageResolver {
    fun resolve(notificationRequest: NotificationRequest): Status.Empty
    fun getLatest(): Status.Empty
    fun getDefault(): Status.Empty
}
