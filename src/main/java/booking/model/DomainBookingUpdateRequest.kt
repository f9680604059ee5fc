/*
 * Pairs a booking ID with the request body that updates it.
 */
package booking.model

import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody

data class DomainBookingUpdateRequest(
    val bookingId: String,
    val requestBody: CreateUpdateBookingRequestBody
)
