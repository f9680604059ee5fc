package state

import app.error.AppError

/**
 * Use [Result] to represent the result of a specific operation: [Success] carrying data or
 * [Error] carrying an optional [AppError].
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    /**
     * Error uses Nothing, so with covariant T it fits any Result type.
     */
    data class Error(val error: AppError? = null) : Result<Nothing>()
}
