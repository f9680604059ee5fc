package app.rides

import state.Result

/**
 * Whether the service covers a point on the map.
 */
interface RidesRepository {
    suspend fun checkCoverage(latitude: Double, longitude: Double): Result<Boolean>
}
