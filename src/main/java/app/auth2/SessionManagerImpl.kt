package app.auth2

import app.storage.PreferenceStorage
import session.SessionManager
import state.Status

/**
 * Ends the session kept in the app's preferences: the account held in memory is dropped and the
 * login keys the account source writes (the signed-in user id and the ids of the accounts signed
 * in on this device) are removed, so no account is current until the next sign-in.
 */
class SessionManagerImpl(
    private val accountSource: CurrentAccountSource,
    private val preferences: PreferenceStorage
) : SessionManager {

    override fun clearSession(): Status {
        preferences.putString(KEY_LOGGED_IN_USER_ID, null)
        preferences.putString(KEY_LOGGED_IN_ACCOUNT_IDS, null)
        return accountSource.clearAccount()
    }

    private companion object {
        const val KEY_LOGGED_IN_USER_ID = "LOGGED_IN_USER_ID"
        const val KEY_LOGGED_IN_ACCOUNT_IDS = "LOGGED_IN_ACCOUNT_IDS"
    }
}
