package com.belronex.core.data.model.booking.network

/**
 * Answer to a booking request: the id of the requested booking, whether its payment must still be
 * confirmed, and the payment provider's client secret to confirm it with. Any may be absent.
 */
data class RequestBookingResponse(
    val bookingId: String? = null,
    val requiresConfirmation: Boolean? = null,
    val clientSecret: String? = null,
)
