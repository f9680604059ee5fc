package app.booking.bindings

import app.navigation5.PairingCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class EndRideRef3(
    private val receiver: PairingCoordinatorImpl
) : () -> Unit {
    /**
     * Delegates to the pairing coordinator's end; no result is returned to the caller.
     */
    override fun invoke() {
        receiver.end()
    }
}
