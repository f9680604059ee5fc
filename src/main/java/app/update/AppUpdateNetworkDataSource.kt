/*
 * Asks the backend whether this app version is still supported, through ApiCaller.safeExecute and
 * AppVersionApi. A successful response with a body maps to ApplicationUpdateInfo, and missing
 * flags become false. A null body, an ApiResult.Failure or any other result becomes a Failure.
 * Starting an update is not supported by this source.
 */
package app.update

import app.error.AppError
import app.util.ApiCaller
import app.util.ApiResult
import auth.TokenProvider
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import app.image.ErrorMapper
import state.Result
import state.Result.Failure
import state.Result.Success
import state.Status

class AppUpdateNetworkDataSource(
    private val networkApi: ApiCaller<AppVersionApi>,
    private val tokenProvider: TokenProvider,
) : ApplicationUpdateDataSource {
    override suspend fun checkForUpdate(): Result<ApplicationUpdateInfo> =
        when (
            val response = networkApi.safeExecute {
                tokenProvider.customerId
                tokenProvider.country
                networkApi.service.checkAppVersionSupport("BOOKING_CHANNEL_ID", "android", "4.5.0")
            }
        ) {
            is ApiResult.Success -> {
                response.data?.let { appVersionInfo ->
                    val applicationUpdateInfo = ApplicationUpdateInfo(
                        isUpdateRequired = appVersionInfo.isUpdateRequired
                            ?: false,
                        isDeprecated = appVersionInfo.isDeprecated
                            ?: false,
                        updateUrl = appVersionInfo.storeUrl,
                    )
                    Success(applicationUpdateInfo)
                } ?: Failure(AppError("network response error - invalid null response body"))
            }

            is ApiResult.Failure -> {
                // API errors go through ErrorMapper so that callers receive an AppError.
                Failure(ErrorMapper.toAppError(response.error))
            }

            else -> Failure(AppError("network error - unable to get app version support check"))
        }

    /**
     * Callers must not use this source to start updates, because this method always throws.
     */
    override suspend fun requestUpdate(): Status = throw UnsupportedOperationException()
}
