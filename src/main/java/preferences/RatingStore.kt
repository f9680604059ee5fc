package preferences

import android.content.SharedPreferences
import app.error.AppError
import state.Result
import state.Status

/**
 * The store-rating prompt's flags in shared preferences. A flag never written reads as false; a
 * text never written is a failure, so the caller can tell it was never stored.
 */
class RatingStore(private val preferences: SharedPreferences) {

    fun getBoolean(key: String, uid: String?): Result<Boolean> =
        Result.Success(preferences.getBoolean(keyFor(key, uid), false))

    fun putBoolean(key: String, uid: String?, value: Boolean): Status {
        preferences.edit().putBoolean(keyFor(key, uid), value).apply()
        return Status.Empty
    }

    fun getString(key: String, uid: String?): Result<String> {
        val value = preferences.getString(keyFor(key, uid), null)
            ?: return Result.Failure(AppError("No value stored for $key"))
        return Result.Success(value)
    }

    fun putString(key: String, value: String, uid: String?): Status {
        preferences.edit().putString(keyFor(key, uid), value).apply()
        return Status.Empty
    }

    private fun keyFor(key: String, uid: String?): String =
        if (uid == null) key else "${uid}_$key"
}
