package app.history

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingWaitingTime

/**
 * One booking of the history list. Every field is nullable with a null default; entries with a
 * blank id are dropped by the reader.
 */
data class HistoryResponseItem(
    val id: String? = null,
    val bookingId: String? = null,
    val createdAt: String? = null,
    val timezone: String? = null,
    val pickupTime: String? = null,
    val status: BookingStatus? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val vehicle: HistoryVehicle? = null,
    val pricing: BookingPricing? = null,
    val ratings: List<BookingRating>? = null,
    val waitingTime: BookingWaitingTime? = null,
    val scheduleType: BookingScheduleType? = null,
    val requiresPaymentAuthorization: Boolean? = null,
)
