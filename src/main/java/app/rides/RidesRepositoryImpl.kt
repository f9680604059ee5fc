package app.rides

import coverage.CoverageNetworkDataSource
import state.Result

/**
 * Asks the coverage backend about each point; nothing is cached.
 */
class RidesRepositoryImpl(private val coverageDataSource: CoverageNetworkDataSource) : RidesRepository {

    override suspend fun checkCoverage(latitude: Double, longitude: Double): Result<Boolean> =
        coverageDataSource.getCoverage(latitude, longitude)
}
