package resolution

import app.error.AppError
import booking.model.DomainFleets as Fleets
import state.Result
import state.Status

/**
 * Keeps the fleets last fetched for the booking in memory, for the life of the process.
 */
class InMemoryFleetRepository : FleetRepository {

    @Volatile
    private var fleets: Fleets? = null

    /** Keeps [fleets] as the current ones, replacing any kept before. */
    override fun resolve(fleets: Fleets): Status.Empty {
        this.fleets = fleets
        return Status.Empty
    }

    /** Drops the kept fleets, back to none. */
    override fun resolveDefault(): Status.Empty {
        fleets = null
        return Status.Empty
    }

    /** The kept fleets; a failure while none are kept. */
    override fun getResult(): Result<Fleets> =
        fleets?.let { Result.Success(it) } ?: Result.Failure(AppError(message = "No fleets are kept"))
}
