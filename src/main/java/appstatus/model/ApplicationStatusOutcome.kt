package appstatus.model

import app.error.AppError

/**
 * What the application status lookup decided: a message to show, an active or inactive
 * application, or a failed lookup.
 */
sealed class ApplicationStatusOutcome {

    /**
     * The status carries a message for the user; it wins over the active flag.
     */
    data class WithMessage(val message: String) : ApplicationStatusOutcome()

    /**
     * The application is active.
     */
    data object Active : ApplicationStatusOutcome()

    /**
     * The application is not active.
     */
    data object Inactive : ApplicationStatusOutcome()

    /**
     * The status could not be determined.
     */
    data class Error(val error: AppError?) : ApplicationStatusOutcome()
}
