package app.auth2

import state.Status
import app.preferences.KeyValueStore

class SessionCleaner(
    private val preferences: KeyValueStore,
    authManager: AuthManager
) : app.auth2.SessionCleaner {
    /**
     * Writes null to both login keys, erasing the stored user and account IDs.
     */
    override fun clean(): Status.Empty {
        preferences.put("LOGGED_IN_USER_ID", null)
        preferences.put("LOGGED_IN_ACCOUNT_IDS", null)
        return Status.Empty
    }
}
