package app.booking.bindings

import app.navigation5.PairingCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class PaymentAuthorizationDismissedRef(
    private val receiver: PairingCoordinatorImpl
) : suspend () -> Unit {
    /**
     * Suspending so the pairing coordinator completes its dismissal handling before the caller
     * resumes.
     */
    override suspend fun invoke() {
        receiver.onPaymentAuthorizationDismissed()
    }
}
