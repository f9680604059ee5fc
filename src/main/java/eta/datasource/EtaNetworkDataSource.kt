/*
 * Fetches the pickup ETA through the ETA service and turns every outcome of the API call into a
 * Result. Callers therefore handle only Success or Failure.
 */
package eta.datasource

import app.error.AppError
import app.image.ErrorMapper
import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.eta.EtaResponse
import state.Result

class EtaNetworkDataSource(
    private val api: ApiCaller<EtaService>
) : EtaDataSource {

    override suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse> {
        // Any ApiResult other than Success or Failure falls through to the generic error in the
        // else branch.
        return when (val response = api.safeExecute { api.service.getEta(latitude, longitude) }) {
            is ApiResult.Success -> {
                // A successful call with a null body becomes a Failure and is not passed on.
                response.data?.let { eta ->
                    Result.Success(eta)
                } ?: Result.Failure(
                    AppError(message = "network response error - invalid null response body")
                )
            }

            is ApiResult.Failure -> {
                // API errors are turned into an AppError by ErrorMapper.
                Result.Failure(error = ErrorMapper.toAppError(response.error))
            }

            else -> {
                Result.Failure(
                    error = AppError(message = "network error - unable to get eta")
                )
            }
        }
    }
}
