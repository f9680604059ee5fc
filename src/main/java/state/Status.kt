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

    /**
     * The status codes that [app.ui.ScreenViewModel.setStatus] takes: 0 shows the content, 1 the
     * error state.
     */
    companion object {
        const val READY = 0
        const val ERROR = 1
    }
}
