/*
 * Retrofit endpoint for the booking UI settings; the leading slash resolves the path from the host
 * root.
 */
package app.remotesettings

import com.belronex.core.data.model.configuration.AppRemoteSettings
import retrofit2.Response
import retrofit2.http.GET

internal interface RemoteSettingsApi {

    @GET("/v1/booking-ui-settings")
    suspend fun fetchRemoteSettings(): Response<AppRemoteSettings>
}
