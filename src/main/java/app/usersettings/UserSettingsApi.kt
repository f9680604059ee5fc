/*
 * Retrofit endpoints for the current user's settings. GET reads them, and PUT replaces them with
 * the given body and returns no content.
 */
package app.usersettings

import com.belronex.core.data.model.usersettings.UserSettings
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Body

interface UserSettingsApi {

    @GET("v1/me/settings")
    suspend fun getUserSettings(): Response<UserSettings>

    @PUT("v1/me/settings")
    suspend fun updateUserSettings(@Body userSettings: UserSettings): Response<Void>
}
