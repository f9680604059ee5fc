/*
 * Push-message service that builds a notification request from each incoming message and hands it
 * to the notification use case. It also sends each new registration token to the device update use
 * case. Both use cases are field-injected and must be set before either callback runs.
 */
package com.belronex.passengerapp.service

import android.annotation.SuppressLint
import com.apcurium.MK.ACTaxi.R
import com.google.firebase.messaging.RemoteMessage
import device.UpdateDeviceUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.messaging.BaseMessagingService
import app.notification2.SendNotificationUseCase
import notification.model.NotificationRequest

class PassengerAppMessagingService : BaseMessagingService() {

    @Inject
    lateinit var sendNotificationUseCase: SendNotificationUseCase

    @Inject
    lateinit var updateDeviceUseCase: UpdateDeviceUseCase

    @SuppressLint("ResourceType")
    override fun onMessageReceived(message: RemoteMessage) {
        // A request is built only when the message has a collapse key; otherwise notification is
        // null. The request takes the data map's "message" and "link" entries, the whole map, the
        // primary color resource read as a string, and the fixed 3600000.
        val notification = message.data.run {
            message.collapseKey?.let { collapseKey ->
                NotificationRequest(
                    collapseKey,
                    get("message"),
                    this,
                    getString(R.color.colorPrimary),
                    3600000,
                    get("link"),
                )
            }
        }

        // This call runs whether or not a request was built.
        sendNotificationUseCase.sendNotification(notification)
    }

    override fun onNewToken(token: String) {
        // runBlocking holds the callback thread until the device update on the IO dispatcher
        // returns.
        runBlocking(Dispatchers.IO) {
            updateDeviceUseCase.updateDevice(token)
        }
    }
}
