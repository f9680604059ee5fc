package state

import app.error.AppError

/**
 * Use [Status] to represent the state of an operation: [Empty] or [Error] with an optional
 * [AppError].
 */
sealed class Status {

    /**
     * A single shared instance, so every Empty compares equal.
     */
    object Empty : Status()

    /**
     * The error may be null when no detail is available.
     */
    data class Error(val error: AppError? = null) : Status()
}
