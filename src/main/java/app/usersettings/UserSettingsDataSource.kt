/*
 * Common contract for user settings sources, with reads returning Result and writes returning
 * Status.
 */
package app.usersettings

import com.belronex.core.data.model.usersettings.UserSettings
import state.Result
import state.Status

interface UserSettingsDataSource {

    suspend fun getUserSettings(): Result<UserSettings>

    suspend fun updateUserSettings(userSettings: UserSettings): Status

    suspend fun clearUserSettings(): Status

}
