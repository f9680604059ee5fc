/*
 * Shows passenger messages as Android notifications and fetches the Firebase Messaging token.
 * getLatest creates the high-importance ride-tracking channel when the injected predicate returns
 * true. resolve posts on that channel, and getDefault cancels every notification the app posted.
 * submit suspends until the token task of the named Firebase app completes. On Android 8 and later
 * a notification on a channel that was never created is not shown, so getLatest must run before
 * resolve.
 */
package app.notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.apcurium.MK.ACTaxi.R
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine
import passenger.resolve.PassengerMessageResolver
import passenger.resolve.PassengerMessageSubmitter
import notification.model.NotificationRequest
import state.Result
import state.Status

class PushNotificationHandler(
    context: Application,
    private val shouldInitializeChannels: () -> Boolean
) : PassengerMessageResolver, PassengerMessageSubmitter {

    private val context: Context = context

    override fun resolve(notification: NotificationRequest): Status.Empty {
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).apply {
            setContentTitle(notification.title)
            setContentText(notification.text)
            setStyle(NotificationCompat.BigTextStyle().run {
                bigText(notification.text)
            })
            setSmallIcon(R.drawable.ic_notification)
            // A tap opens the app's launcher activity. The fixed request code 888 with
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras.
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    PENDING_INTENT_ID,
                    Intent.makeMainActivity(
                        context.packageManager
                            .run { getLaunchIntentForPackage(context.packageName)?.component }
                    ).apply {
                        // A non-null url becomes the intent data for the opened activity; a null
                        // url leaves the intent without data.
                        notification.url?.let { data = Uri.parse(it) }
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            priority = NotificationCompat.PRIORITY_HIGH
            setAutoCancel(true)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            notification.color?.let { color = Color.parseColor(it) }
            // The timeout is in milliseconds, so 30000 removes the notification after 30 seconds.
            notification.timeout?.let { setTimeoutAfter(it.toLong()) }
        }.build()
            .apply {
                // Every notification uses ID 1, so a new one with the same tag replaces the one
                // shown.
                NotificationManagerCompat.from(context).notify(notification.tag, NOTIFICATION_ID, this)
            }

        return Status.Empty
    }

    override fun getDefault(): Status.Empty {
        NotificationManagerCompat.from(context).cancelAll()
        return Status.Empty
    }

    override fun getLatest(): Status.Empty {
        if (shouldInitializeChannels.invoke()) {
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.resources.getString(R.string.push_notif_ride_tracking_android_category),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                NotificationManagerCompat.from(context).createNotificationChannel(this)
            }
        }

        return Status.Empty
    }

    // The token comes from the named Firebase client app, not from the default one
    override suspend fun submit(): Result<String> =
        suspendCoroutine { continuation ->
            (FirebaseApp.getInstance("FIREBASE_CLIENT_INSTANCE_NAME")
                .get(FirebaseMessaging::class.java) as FirebaseMessaging)
                .token.addOnCompleteListener(FcmTokenListener(continuation))
        }

    private companion object {
        const val PENDING_INTENT_ID = 888
        const val NOTIFICATION_CHANNEL_ID = "RIDE_TRACKING_NOTIFICATION_CHANNEL_ID"
        const val NOTIFICATION_ID = 1
    }
}
