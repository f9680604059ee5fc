/*
 * Carries only the ID of the booking to cancel.
 */
package booking.model

data class DomainBookingCancelRequest(
    val bookingId: String
)
