/*
 * Fetches recent addresses through the wrapped API caller, maps them into domain recents and turns
 * every outcome into a Result.
 */
package app.recents2

import app.datasource.RecentsDataSource
import app.error.AppError
import app.image.ErrorMapper
import geo.Coordinates as Coordinate
import app.recents.DomainRecent
import app.recents.DomainRecents
import app.util.ApiCaller
import app.util.ApiResult
import app.util.runIfBothNonNull
import com.belronex.core.domain.model.address.DomainAddress
import state.Result

class RecentsNetworkDataSource internal constructor(private val api: ApiCaller<RecentsApi>) : RecentsDataSource {
    override suspend fun fetchRecents(max: Int?): Result<DomainRecents> {
        // A Success body is mapped, a Failure is converted by ErrorMapper, and any other ApiResult
        // becomes a generic failure.
        return when (val response = api.safeExecute { api.service.fetchRecents(max) }) {
            is ApiResult.Success -> {
                // Entries with a null or blank id are dropped, so the orEmpty() below only
                // satisfies nullability.
                val result = response.body?.filterNot { it.id.isNullOrBlank() }?.map {
                    DomainRecent(
                        id = it.id.orEmpty(),
                        address = DomainAddress(
                            description = it.address.orEmpty(),
                            coordinates = runIfBothNonNull(it.latitude, it.longitude) { latitude: Double?, longitude: Double? -> Coordinate(latitude!!, longitude!!) },
                            types = it.locationTypes
                        )
                    )
                }?.let(::DomainRecents)
                // A null body makes result null here and is reported as a failure instead of an
                // empty list.
                if (result != null) Result.Success(result) else Result.Failure(AppError("network error - unexpected null response body"))
            }
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.errorBody))
            else -> Result.Failure(AppError("network error - unable to fetch recents"))
        }
    }
}
