package deleteaccount

import app.error.AppError

/**
 * How a request to delete the passenger's account ended.
 */
sealed class DeleteResult {
    /** The account is deleted. */
    object Success : DeleteResult()

    /** The backend refused to delete the account, as it does while a booking is in progress. */
    data class Failure(val error: AppError?) : DeleteResult()

    /** The request did not get an answer from the backend. */
    data class Error(val error: AppError?) : DeleteResult()
}
