/*
 * Contract for looking up a fleet by its id, with the outcome wrapped in a state Result.
 */
package domain.fleet

import booking.model.DomainFleet as Fleet
import state.Result as StateResult

interface FetchCurrentSelectedFleetByIdUseCase {
    suspend fun fetchFleet(fleetId: String): StateResult<Fleet>
}
