/*
 * Retrofit definition of the public app version support check: a GET request whose three arguments
 * become query parameters, returning the raw Response with an AppVersionSupportCheckResponse body.
 */
package app.update

import com.belronex.core.data.model.application.AppVersionSupportCheckResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AppVersionApi {

    @GET("v1/public/configurations/app-version/support-check")
    suspend fun checkAppVersionSupport(
        @Query("bookingChannelId") bookingChannelId: String,
        @Query("platform") platform: String,
        @Query("appProductVersion") appProductVersion: String,
    ): Response<AppVersionSupportCheckResponse>
}
