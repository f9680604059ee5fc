package location

import app.error.AppError
import geo.Coordinates

/**
 * The position a location use case found: a position, none available, or a failure.
 */
sealed class FetchLocationResult {
    data class Success(val coordinates: Coordinates) : FetchLocationResult()

    object Unavailable : FetchLocationResult()

    data class Error(val error: AppError?) : FetchLocationResult()
}
