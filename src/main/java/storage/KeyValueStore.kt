package storage

import app.storage.PreferenceStorage
import state.Result
import state.Status

/**
 * Values of the app kept in preferences, each under a key that a user id scopes when one is given;
 * a null uid stands for values that belong to the app, not to one user. It also keeps the set of
 * ids of the accounts that have signed in on this device.
 */
class KeyValueStore(private val storage: PreferenceStorage) {

    fun writeString(key: String, value: String, uid: String?): Status =
        storage.putString(scoped(key, uid), value, null)

    /**
     * The ids of the accounts that have signed in; none stored yet reads as an empty set.
     */
    fun readStringSet(uid: String?): Result<Set<String>> =
        Result.Success(storage.getStringSet(scoped(KEY_ACCOUNT_IDS, uid)) ?: emptySet())

    fun writeStringSet(uid: String?, values: Set<String>): Status =
        storage.putStringSet(scoped(KEY_ACCOUNT_IDS, uid), values)

    private fun scoped(key: String, uid: String?): String =
        if (uid == null) key else "$uid.$key"

    private companion object {
        const val KEY_ACCOUNT_IDS = "LOGGED_IN_ACCOUNT_IDS"
    }
}
