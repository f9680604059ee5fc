package app.booking.bindings

import app.navigation5.PairingCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class ZalveRaDismissedRef(
    private val receiver: PairingCoordinatorImpl
) : suspend () -> Unit {
    /**
     * Suspends until the pairing coordinator has handled the dismissed info selection.
     */
    override suspend fun invoke() {
        receiver.onZalveRaDismissed()
    }
}
