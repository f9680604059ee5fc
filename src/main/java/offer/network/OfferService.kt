/*
 * Declares the Retrofit call that returns offers with arrival estimates for a trip. The offer type
 * fills the path, and the coordinates, business account and language are sent as query parameters.
 */
package offer.network

import com.belronex.core.data.model.offer.OfferType
import com.belronex.core.data.model.offer.OffersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferService {

    /**
     * Retrofit leaves out a null businessAccountId or lang instead of sending an empty value.
     */
    @GET("v4/offersEta/{offerType}")
    suspend fun getOffersEta(
        @Path("offerType") offerType: OfferType,
        @Query("pickupLatitude") pickupLatitude: Double,
        @Query("pickupLongitude") pickupLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
        @Query("businessAccountId") businessAccountId: String?,
        @Query("lang") lang: String?
    ): Response<OffersResponse>
}
