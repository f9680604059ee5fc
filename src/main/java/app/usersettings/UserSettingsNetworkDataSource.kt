/*
 * Fetches and updates user settings over the network through ApiCaller, turning each ApiResult
 * into a Result or Status. Clearing is unsupported here.
 */
package app.usersettings

import app.error.AppError
import app.image.ErrorMapper
import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.usersettings.UserSettings
import state.Result
import state.Status

class UserSettingsNetworkDataSource(private val api: ApiCaller<UserSettingsApi>) :
    UserSettingsDataSource {

    override suspend fun getUserSettings(): Result<UserSettings> {
        val result = api.safeExecute { api.service.getUserSettings() }
        // Any ApiResult other than Success or Failure falls to the generic error branch.
        return when (result) {
            is ApiResult.Success -> {
                // A success whose data is null still becomes a failure, so callers never receive a
                // null UserSettings.
                result.data?.let { Result.Success(it) }
                    ?: Result.Failure(AppError("network response error - invalid null response body"))
            }

            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(result.error))
            else -> Result.Failure(AppError("network error - unable to get user settings"))
        }
    }

    override suspend fun updateUserSettings(userSettings: UserSettings): Status {
        val result = api.safeExecute { api.service.updateUserSettings(userSettings) }
        // Success means the PUT was accepted, and the Void response carries nothing to return.
        return when (result) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(result.error))
            else -> Status.Error(AppError("network error - unable to update user settings"))
        }
    }

    override suspend fun clearUserSettings(): Status {
        // Always an error, so only the local source can drop stored settings.
        return Status.Error(AppError("Clearing not supported"))
    }

}
