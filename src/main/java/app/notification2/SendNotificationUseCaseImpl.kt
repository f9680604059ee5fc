/*
 * Sends a notification through a resolver after cutting its data down to identifier keys. A null
 * request fails without reaching the resolver.
 */
package app.notification2

import app.error.AppError
import app.notifications.PushNotificationHandler
import passenger.resolve.PassengerMessageResolver
import notification.model.NotificationRequest
import state.Status

class SendNotificationUseCaseImpl(
    pushNotificationHandler: PushNotificationHandler
): SendNotificationUseCase {

    private val notificationRepository: PassengerMessageResolver = pushNotificationHandler

    override fun sendNotification(notification: NotificationRequest?): Status =
        if(notification == null) {
            Status.Error(AppError("Unable to send missing notification"))
        } else {
            // The filter writes back into the caller's request object; null data stays null.
            val allowedKeys = listOf("userId", "uniqueId", "bookingChannelId")

            // Keep only the allowed identifier entries in the notification data.
            notification.data = notification.data
                ?.filterKeys {
                    allowedKeys.contains(it)
                }

            // Empty is passed through as is; any resolver Error is replaced, dropping its detail.
            when(val result = notificationRepository.resolve(notification)) {
                is Status.Empty -> result
                is Status.Error -> Status.Error(AppError("Error sending notification"))
            }
        }
}
