/*
 * Adapts an ElnoViaCoordinator into a two-argument function that opens payment authorization.
 */
package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator

// ElnoViaCoordinator.goToPaymentAuthorization(String, String)
public class GoToPaymentAuthorizationRef(
    private val receiver: ElnoViaCoordinator,
) : Function2<String, String, Unit> {
    /**
     * Both strings are forwarded in the same order, so p1 and p2 keep their positions in
     * goToPaymentAuthorization.
     */
    public override operator fun invoke(p1: String, p2: String): Unit =
            (receiver as PaymentRouter).goToPaymentAuthorization(p1, p2)
}
