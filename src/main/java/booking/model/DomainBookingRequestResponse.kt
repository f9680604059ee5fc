/*
 * Holds the booking ID, whether payment confirmation is needed, and an optional authorization
 * secret.
 */
package booking.model

data class DomainBookingRequestResponse(
    val bookingId: String,
    val requiresPaymentConfirmation: Boolean,
    val paymentAuthorizationSecret: String?
)
