package state

import app.error.AppError

/**
 * Use [Result] to represent the result of a specific operation: [Success] carrying data or
 * [Error] carrying an optional [AppError].
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()

    /**
     * Any failed outcome. [Error] is its one form, so a `when` over [Success] and either [Failure]
     * or [Error] is complete; `Result.Failure(error)` builds an [Error].
     */
    sealed class Failure : Result<Nothing>() {
        abstract val error: AppError?

        companion object {
            operator fun invoke(error: AppError? = null): Failure = Error(error)
        }
    }

    /**
     * Error uses Nothing, so with covariant T it fits any Result type.
     */
    data class Error(override val error: AppError? = null) : Failure()
}
