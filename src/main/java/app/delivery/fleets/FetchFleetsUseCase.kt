/*
 * Contract for loading fleets without arguments, returning the app Result type.
 */
package app.delivery.fleets

import app.result.Result

interface FetchFleetsUseCase {
    suspend fun fetchFleets(): Result
}
