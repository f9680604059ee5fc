/*
 * Declares the Retrofit endpoints for the current user's profile, account deletion, device
 * registration and email verification; each is a suspend call, and only getUser returns a decoded
 * body.
 */
package app.user.network

import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    @GET("v1/me")
    suspend fun getUser(): Response<User>

    /**
     * Updates go to v2 while reads and deletes use v1; a null lang leaves the query parameter out.
     */
    @PUT("v2/me")
    suspend fun updateUser(
        @Query("lang") lang: String?,
        @Body updateUser: User,
    ): Response<Void>

    @DELETE("v1/me")
    suspend fun deleteUserAccount(): Response<Void>

    @POST("v2/me/devices")
    suspend fun registerDevice(@Body registerDeviceRequestBody: RegisterDeviceRequestBody): Response<Void>

    @POST("v1/emails/verify")
    suspend fun verifyEmail(@Body verifyEmailBody: VerifyEmailRequestBody): Response<Void>
}
