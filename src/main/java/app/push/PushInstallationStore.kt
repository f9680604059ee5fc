/*
 * Makes sure a push installation id is stored in preferences before returning the push handler's
 * latest status.
 */
package app.push

import app.notifications.PushNotificationHandler
import app.storage.PreferenceStorage
import java.util.UUID
import state.Result
import state.Status

class PushInstallationStore (
    private val pushService: PushNotificationHandler,
    private val preferences: PreferenceStorage
) : PushInstallationSource {
    override fun getInstallation(): Status {
        when (preferences.getString("PUSH_INSTALLATION_ID", null)) {
            // an installation id is already stored
            is Result.Success -> { }
            is Result.Failure -> {
                // When the read fails, a random UUID string is written under the same key, and the
                // result of that write is not checked.
                val value = UUID.randomUUID().toString()
                preferences.putString("PUSH_INSTALLATION_ID", value, null)
            }
        }
        // Both branches end here, so the Status comes from the handler, not from the stored id.
        return pushService.getLatest()
    }
}
