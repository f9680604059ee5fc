package pairing

import booking.model.DomainBooking

/**
 * A pairing the backend opened for a booking: its id, which the pairing code is validated
 * against, and the booking it pairs, when the response carried one.
 */
data class PairingIntent(
    val booking: DomainBooking?,
    val pairingIntentId: String,
)
