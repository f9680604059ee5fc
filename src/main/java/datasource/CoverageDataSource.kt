package datasource

import state.Result

/**
 * Where the service coverage of a point comes from.
 */
interface CoverageDataSource {
    /**
     * Whether the service covers [latitude], [longitude].
     */
    suspend fun getCoverage(latitude: Double, longitude: Double): Result<Boolean>
}
