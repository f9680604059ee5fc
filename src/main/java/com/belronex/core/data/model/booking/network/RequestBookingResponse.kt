package com.belronex.core.data.model.booking.network

/**
 * Answer to a booking request: the id of the requested booking and whether it must still be
 * confirmed. Either may be absent.
 */
data class RequestBookingResponse(
    val bookingId: String? = null,
    val requiresConfirmation: Boolean? = null,
)
