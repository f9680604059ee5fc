package app.booking.bindings

import app.navigation5.PairingCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class BookingConfirmedRef(
    private val receiver: PairingCoordinatorImpl
) : suspend () -> Unit {
    /**
     * Suspending so confirmation handling in the pairing coordinator finishes before the caller
     * continues.
     */
    override suspend fun invoke() {
        receiver.onBookingConfirmed()
    }
}
