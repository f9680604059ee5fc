/*
 * Contract for fetching one booking's details, with the outcome wrapped in a Result.
 */
package app.elnovia

import com.belronex.core.data.model.booking.network.Booking
import state.Result

internal interface ElnoViaDataSource {

    suspend fun fetchRideDetails(bookingId: String, lang: String): Result<Booking>
}
