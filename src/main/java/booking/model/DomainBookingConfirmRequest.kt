/*
 * Carries only the ID of the booking to confirm.
 */
package booking.model

data class DomainBookingConfirmRequest(
    val bookingId: String
)
