/*
 * Retrofit endpoint that loads one booking by id, with the lang query parameter, as a raw
 * Response.
 */
package app.elnovia

import com.belronex.core.data.model.booking.network.Booking
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BookingApi {

    @GET("v1/bookings/{id}")
    suspend fun fetchRideDetails(@Path("id") bookingId: String, @Query("lang") lang: String): Response<Booking>
}
