/*
 * Loads the remote settings through ApiCaller and maps the outcome to a Result. A non-null success
 * body passes through unchanged, and ApiResult.Failure is converted by ErrorMapper. A null body or
 * any other ApiResult becomes a plain AppError failure.
 */
package app.remotesettings

import com.belronex.core.data.model.configuration.AppRemoteSettings
import app.error.AppError
import app.image.ErrorMapper
import state.Result
import app.util.ApiCaller
import app.util.ApiResult

internal class RemoteSettingsDataSourceImpl(
	private val remoteSettingsApi: ApiCaller<RemoteSettingsApi>
) : RemoteSettingsDataSource {

	override suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> {
		return when (val responseWrapper = remoteSettingsApi.safeExecute { remoteSettingsApi.service.fetchRemoteSettings() }) {
			is ApiResult.Success -> {
				val response = responseWrapper.data

				// The return exits the whole function, so response is smart-cast to non-null for
				// the Success line.
				if (response == null) {
					return Result.Failure(AppError("network error - unexpected null response body"))
				}

				Result.Success(response)
			}

			is ApiResult.Failure -> {
				Result.Failure(ErrorMapper.toAppError(responseWrapper.error))
			}

			else -> Result.Failure(AppError("network error"))
		}
	}
}
