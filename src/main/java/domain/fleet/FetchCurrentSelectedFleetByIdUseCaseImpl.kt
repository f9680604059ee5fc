/*
 * Looks up a fleet id in the fleet repository's current result. Any non-success result, or an id
 * that is not in its fleet list, becomes a Failure with an AppError message.
 */
package domain.fleet

import app.error.AppError
import booking.model.DomainFleet as Fleet
import resolution.FleetRepository
import state.Result as StateResult

class FetchCurrentSelectedFleetByIdUseCaseImpl(
    private val fleetRepository: FleetRepository,
) : FetchCurrentSelectedFleetByIdUseCase {

    override suspend fun fetchFleet(fleetId: String): StateResult<Fleet> {
        return when (val result = fleetRepository.getResult()) {
            is StateResult.Success -> {
                // find returns the first match, so with duplicate ids the earliest fleet wins;
                // with no match, fetchFleet returns early with a Failure naming the id.
                val fleet = result.data.fleets.find { it.id == fleetId }
                    ?: return StateResult.Failure(
                        AppError("Could not find fleet with id: $fleetId in current fleet repository")
                    )
                StateResult.Success(fleet)
            }
            else -> StateResult.Failure(AppError("Could not fetch domain fleets from current fleet repository"))
        }
    }
}
