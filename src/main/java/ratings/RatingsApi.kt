/*
 * Retrofit endpoints for ratings: one posts a rating body for a booking, and one fetches the
 * rating feedback options for a language and fleet.
 */
package ratings

import com.belronex.core.data.model.ratings.CreateRatingRequestBody

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body

import com.belronex.core.data.model.ratings.RatingFeedback

@JvmSuppressWildcards
interface RatingsApi {

    @POST("/v1/ratings/bookings/{bookingId}")
    suspend fun createBookingRating(
        @Path("bookingId") bookingId: String,
        @Body createRatingRequestBody: CreateRatingRequestBody
    ): Response<Void?>

    /**
     * Both values are sent as query parameters, and callers must pass them by position, lang
     * first.
     */
    @GET("/v1/feedbacks")
    suspend fun fetchRatingFeedbacks(
        @Query("lang") lang: String,
        @Query("fleetId") fleetId: String
    ): Response<List<RatingFeedback>>

}
