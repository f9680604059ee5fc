package app.storage

import android.content.SharedPreferences
import app.error.AppError
import app.logging.Logging
import state.Result
import state.Status

/**
 * Key-value storage over shared preferences. A read of a key that holds no value is a failure, so
 * callers tell an absent value from a stored one by the result; the log tag, when given, names the
 * caller in the log line of that failure.
 */
class PreferenceStorage(private val preferences: SharedPreferences) {

    fun getString(key: String, logTag: String?): Result<String> {
        val value = preferences.getString(key, null)
        if (value != null) {
            return Result.Success(value)
        }
        val message = "No value stored for $key"
        Logging.facade.warn(logTag, message, null)
        return Result.Failure(AppError(message))
    }

    /**
     * The write is applied in the background; the status reports only that it was queued.
     */
    fun putString(key: String, value: String, logTag: String?): Status {
        preferences.edit().putString(key, value).apply()
        return Status.Empty
    }
}
