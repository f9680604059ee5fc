/*
 * Declares the POST to the fares endpoint that FareApiImpl runs through its ApiCaller before
 * mapping the FareResponse into a Fare.
 */
package fare.data

import com.belronex.core.data.model.fare.FareResponse
import com.belronex.core.data.model.fare.FetchFareRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoint for fare estimation.
 */
interface FareService {

    @POST("v1/fares")
    suspend fun fetchFare(@Body body: FetchFareRequestBody): Response<FareResponse>
}
