/*
 * Adapts an ElnoViaCoordinator into a suspending no-argument function that ends its flow.
 */
package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator

// ElnoViaCoordinator.end()
public class EndRef2(
    private val receiver: ElnoViaCoordinator,
) : suspend () -> Unit {
    /**
     * The call is made through PaymentRouter, which the receiver must implement.
     */
    public override suspend operator fun invoke(): Unit = (receiver as PaymentRouter).end()
}
