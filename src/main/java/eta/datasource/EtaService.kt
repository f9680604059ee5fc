/*
 * Retrofit definition of the pickup ETA request, with coordinates sent as query parameters.
 */
package eta.datasource

import com.belronex.core.data.model.eta.EtaResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EtaService {
    @GET("v1/eta/pickup")
    suspend fun getEta(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<EtaResponse>
}
