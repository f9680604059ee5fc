package app.history

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingStatus

/**
 * The details of one past booking. Every field is nullable with a null default.
 */
data class HistoryDetailsResponse(
    val bookingId: String? = null,
    val dispatchId: String? = null,
    val createdAt: String? = null,
    val timezone: String? = null,
    val pickupTime: String? = null,
    val status: BookingStatus? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val vehicle: HistoryVehicle? = null,
    val driver: HistoryDriver? = null,
    val pricing: BookingPricing? = null,
    val payment: BookingPayment? = null,
    val ratings: List<BookingRating>? = null,
)
