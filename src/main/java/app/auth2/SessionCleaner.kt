/*
 * Clears the stored session by writing null to the logged-in user ID and account IDs preference
 * keys, then returns an empty status.
 */
package app.auth2

import state.Status
import app.storage.PreferenceStorage as KeyValueStore
import session.SessionManager

class SessionCleaner(
    private val preferences: KeyValueStore,
    authManager: AuthManager
) : SessionManager {
    override fun clearSession(): Status.Empty {
        preferences.putString("LOGGED_IN_USER_ID", null)
        preferences.putString("LOGGED_IN_ACCOUNT_IDS", null)
        return Status.Empty
    }
}
