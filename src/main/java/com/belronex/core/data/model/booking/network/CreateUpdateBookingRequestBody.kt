package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount
import java.util.Date

/**
 * Body of a booking request, for a new booking and for an update alike. Every field defaults to
 * null, so a request carries only what its caller sets; Gson leaves null fields out of the JSON.
 */
data class CreateUpdateBookingRequestBody(
    val offerId: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val pickupTime: Date? = null,
    val notes: String? = null,
    val payment: BookingRequestPayment? = null,
    val tip: MonetaryAmount? = null,
    val bookingProperties: BookingProperties? = null,
    val extras: List<String>? = null,
    val offerPricingDetails: Map<String, String>? = null,
    val isDuplicateBookingAcknowledged: Boolean? = null,
    val pairingIntentId: String? = null,
)
