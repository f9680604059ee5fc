/*
 * Sealed result for a fleet lookup, holding the fleets on success, an AppError on failure, or a
 * Loading state.
 */
package app.result

import app.error.AppError
import booking.model.DomainFleets as Fleets

sealed class Result {
    data class Success(val data: Fleets) : Result()
    data class Error(val error: AppError) : Result()
    object Loading : Result()
}
