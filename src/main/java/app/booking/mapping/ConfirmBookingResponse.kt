package app.booking.mapping

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingProperties
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.offer.Offer

/**
 * The booking as the backend returns it on confirmation. Every field is nullable with a null
 * default; etag is var because it comes from the response header and is set after parsing.
 */
data class ConfirmBookingResponse(
    var etag: String? = null,
    val id: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val offer: Offer? = null,
    val pickupTime: String? = null,
    val payment: BookingPayment? = null,
    val notes: String? = null,
    val waitingTime: BookingWaitingTime? = null,
    val bookingProperties: BookingProperties? = null,
)
