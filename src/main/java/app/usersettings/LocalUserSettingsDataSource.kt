/*
 * In-memory user settings store that holds at most one UserSettings and returns it until it is
 * cleared.
 */
package app.usersettings

import app.error.AppError
import com.belronex.core.data.model.usersettings.UserSettings
import state.Result
import state.Status

class LocalUserSettingsDataSource : UserSettingsDataSource {

    private var userSettings: UserSettings? = null

    /**
     * Fails both before the first update and after clearUserSettings.
     */
    override suspend fun getUserSettings(): Result<UserSettings> {
        return userSettings?.let { Result.Success(it) }
            ?: Result.Failure(AppError("User settings not found"))
    }

    override suspend fun updateUserSettings(userSettings: UserSettings): Status {
        // Replaces any earlier value and always reports Status.Empty.
        this.userSettings = userSettings
        return Status.Empty
    }

    override suspend fun clearUserSettings(): Status {
        userSettings = null
        return Status.Empty
    }

}
