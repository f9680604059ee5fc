package app.favorites

import app.error.AppError
import eta.datasource.EtaNetworkDataSource
import state.Result

/**
 * Asks the ETA backend for each point; an answer without a duration counts as a failure.
 */
class FavoritesRepositoryImpl(private val etaDataSource: EtaNetworkDataSource) : FavoritesRepository {

    override suspend fun fetchEta(latitude: Double, longitude: Double): Result<Int> =
        when (val result = etaDataSource.getEta(latitude, longitude)) {
            is Result.Success -> result.data.duration?.let { Result.Success(it) }
                ?: Result.Failure(AppError("ETA response without a duration"))
            is Result.Failure -> Result.Failure(result.error)
        }
}
