package storage

import android.content.SharedPreferences
import app.error.AppError
import state.Result
import state.Status

/**
 * Strings and string sets kept in shared preferences. A value written for a user id is kept
 * under that user's own key; a read of a key that holds nothing is a failure.
 */
class KeyValueStore(private val preferences: SharedPreferences) {

    fun writeString(key: String?, value: String?, uid: String?): Status {
        preferences.edit().putString(keyFor(key, uid), value).apply()
        return Status.Empty
    }

    fun readStringSet(key: String?): Result<Set<String>> {
        val value = preferences.getStringSet(key, null)
            ?: return Result.Failure(AppError("No value stored for $key"))
        return Result.Success(value.toSet())
    }

    fun writeStringSet(key: String?, value: Set<String>): Status {
        preferences.edit().putStringSet(key, value).apply()
        return Status.Empty
    }

    private fun keyFor(key: String?, uid: String?): String? =
        if (uid == null) key else "${uid}_$key"
}
