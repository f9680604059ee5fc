/*
 * Adapts a PairingCoordinatorImpl into a suspending no-argument function that reports payment
 * authorization as dismissed.
 */
package app.booking.bindings

import coordinator.BookingFlowController
import app.navigation5.PairingCoordinatorImpl

// PairingCoordinatorImpl.onPaymentAuthorizationDismissed()
public class PaymentAuthorizationDismissedCallRef(
    private val receiver: PairingCoordinatorImpl,
) : suspend () -> Unit {
    /**
     * Suspends until the controller's call completes; the receiver must be a
     * BookingFlowController.
     */
    public override suspend operator fun invoke(): Unit =
            (receiver as BookingFlowController).onPaymentAuthorizationDismissed()
}
