package app.booking.bindings

import app.navigation5.PairingCoordinatorImpl

/**
 * Called when the payment authorization screen of a pairing is left before the payment was
 * pre-authorized. The pairing flow has one way out of that screen, so this ends the same way as a
 * dismissal after the authorization.
 */
class PrePaymentAuthorizationDismissedRef(
    private val receiver: PairingCoordinatorImpl
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onPaymentAuthorizationDismissed()
    }
}
