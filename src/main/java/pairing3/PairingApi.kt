/*
 * Declares the suspending pairing HTTP calls: look up pairing info, create a pairing intent,
 * request its code and validate it. The code and validate calls take the intent id in the URL
 * path. Each returns a Retrofit Response, so callers inspect the status code themselves.
 */
package pairing3

import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API interface for the pairing endpoints.
 */
internal interface PairingApi {

    /**
     * The reference is sent as a query parameter; the body is parsed as a list that can be empty.
     */
    @GET("v1/pairing-info")
    suspend fun getPairingInfo(@Query("reference") reference: String): Response<List<PairingInfo>>

    @POST("v1/pairing-intents")
    suspend fun createPairingIntent(
        @Body createPairingIntentRequestBody: CreatePairingIntentRequestBody,
    ): Response<PairingIntentResponse>

    /**
     * Response of Void carries only status and headers.
     */
    @POST("v1/pairing-intents/{pairingIntentId}/code")
    suspend fun requestPairingCode(@Path("pairingIntentId") pairingIntentId: String): Response<Void>

    @POST("v1/pairing-intents/{pairingIntentId}/validate")
    suspend fun validatePairingIntent(
        @Path("pairingIntentId") pairingIntentId: String,
        @Body validatePairingIntentRequestBody: ValidatePairingIntentRequestBody,
    ): Response<PairingIntentResponse>
}
