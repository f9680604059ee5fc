/*
 * Declares the Retrofit call that asks whether a latitude/longitude point has coverage, sending
 * both as query parameters.
 */
package coverage

import com.belronex.core.data.model.CoverageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CoverageApi {

    @GET("v1/coverage")
    suspend fun getCoverage(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Response<CoverageResponse>
}
