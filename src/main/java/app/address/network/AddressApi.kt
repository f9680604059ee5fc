/*
 * Declares the Retrofit endpoints for address lookup: reverse geocoding of a coordinate, text
 * search for suggestions, and details for one suggestion by id. Each call is a suspend function
 * returning the raw Response, so callers check the status and body themselves.
 */
package app.address.network

import com.belronex.core.data.model.address.ReverseGeocodeResponse
import com.belronex.core.data.model.address.SuggestionDetailsResponse
import com.belronex.core.data.model.address.SuggestionsResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {

    /**
     * limit is a nullable string so callers can pass null, which Retrofit leaves out of the query.
     */
    @GET("v1/geo/geocoder/reverse")
    suspend fun reverseGeocode(
        @Query("lang") lang: String,
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("limit") limit: String?,
    ): Response<ReverseGeocodeResponse>

    @GET("v1/geo/suggestions/{suggestionId}")
    suspend fun getSuggestionDetails(
        @Path("suggestionId") suggestionId: String,
        @Query("lang") lang: String,
    ): Response<SuggestionDetailsResponse>

    @GET("v1/geo/suggestions")
    suspend fun getSuggestions(
        @Query("search") search: String,
        @Query("lang") lang: String,
        @Query("restrictInCountryCode") restrictInCountryCode: String,
        @Query("latitude") lat: Double?,
        @Query("longitude") lon: Double?,
    ): Response<SuggestionsResponse>
}
