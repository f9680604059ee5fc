package app.usersettings

import com.belronex.core.data.model.usersettings.UserSettings
import f30.h0_2
import h30.f_2
import h30.p

interface UserSettingsApi {

    /**
     * GET and PUT share one path; the update response has no body.
     */
    @f_2("v1/me/settings")
    suspend fun getUserSettings(): h0_2<UserSettings>

    @p("v1/me/settings")
    suspend fun updateUserSettings(@h30.a_2 userSettings: UserSettings): h0_2<Void>
}
