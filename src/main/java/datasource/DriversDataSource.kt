package datasource

import availability.DriverAvailability
import booking.model.DomainDriver
import state.Result

/**
 * Where the drivers around a point come from.
 */
interface DriversDataSource {
    /**
     * Drivers near [lat], [lng]; at most [limit] of them when given, and only those of [status]
     * when given.
     */
    suspend fun fetchDriversAroundMe(
        lat: Double,
        lng: Double,
        limit: Int?,
        status: DriverAvailability?,
    ): Result<List<DomainDriver>>
}
