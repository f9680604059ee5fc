/*
 * Turns the coverage call, run through ApiCaller.safeExecute, into a Result<Boolean>: a success
 * with a body and a non-null coverage flag yields that flag, while a missing body, a null flag, a
 * mapped ApiResult.Failure or any other outcome becomes a Result.Failure.
 */
package coverage

import app.util.ApiCaller
import app.util.ApiResult
import datasource.CoverageDataSource
import app.error.AppError
import app.image.ErrorMapper
import state.Result

class CoverageNetworkDataSource(
    private val api: ApiCaller<CoverageApi>,
) : CoverageDataSource {

    override suspend fun getCoverage(latitude: Double, longitude: Double): Result<Boolean> {
        val response = api.safeExecute { api.service.getCoverage(latitude, longitude) }
        return when (response) {
            is ApiResult.Success -> {
                val body = response.body
                if (body != null) {
                    val isCovered = body.coverage
                    if (isCovered != null) Result.Success(isCovered)
                    else Result.Failure(AppError("network response error - coverage is null"))
                } else {
                    Result.Failure(AppError("network response error - invalid null response body"))
                }
            }
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(AppError("network error - unable to get coverage"))
        }
    }
}
