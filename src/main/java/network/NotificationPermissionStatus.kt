package network

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import state.Result

/**
 * Tells the ride-search screens to ask for the notification permission while the app's
 * notifications are turned off.
 */
class NotificationPermissionStatus(
    private val context: Context,
) : NetworkStatus {

    override suspend fun fetch(): Result<Boolean> =
        Result.Success(!NotificationManagerCompat.from(context).areNotificationsEnabled())
}
