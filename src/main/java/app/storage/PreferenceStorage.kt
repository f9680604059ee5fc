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

    /**
     * Whether any value is stored under the key; reading the preferences cannot fail, so the
     * result is always a success.
     */
    fun hasKey(key: String, logTag: String?): Result<Boolean> =
        Result.Success(preferences.contains(key))

    /**
     * Like [getString], a key that holds no value reads as a failure rather than as false.
     */
    fun getBoolean(key: String, logTag: String?): Result<Boolean> {
        if (preferences.contains(key)) {
            return Result.Success(preferences.getBoolean(key, false))
        }
        val message = "No value stored for $key"
        Logging.facade.warn(logTag, message, null)
        return Result.Failure(AppError(message))
    }

    /**
     * The write is applied in the background; the status reports only that it was queued.
     */
    fun putBoolean(key: String, logTag: String?, value: Boolean): Status {
        preferences.edit().putBoolean(key, value).apply()
        return Status.Empty
    }

    /**
     * Null when no set is stored under the key. The returned set is a copy, as shared preferences
     * must not see their own set changed.
     */
    fun getStringSet(key: String): Set<String>? =
        preferences.getStringSet(key, null)?.toSet()

    /**
     * The write is applied in the background; the status reports only that it was queued.
     */
    fun putStringSet(key: String, values: Set<String>): Status {
        preferences.edit().putStringSet(key, values.toSet()).apply()
        return Status.Empty
    }

    /**
     * A null value removes the key, so a later [getString] of it fails. The write is applied in
     * the background; the status reports only that it was queued.
     */
    fun putString(key: String, value: String?): Status {
        preferences.edit().putString(key, value).apply()
        return Status.Empty
    }
}
