/*
 * Adapts an ElnoViaCoordinator into a no-argument function that opens the notifications permission
 * prompt.
 */
package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator

// ElnoViaCoordinator.goToNotificationsPermissionPrompt()
public class NotificationsPermissionPromptRef(
    private val receiver: ElnoViaCoordinator,
) : Function0<Unit> {
    /**
     * The call is made through PaymentRouter, so the receiver must implement it.
     */
    public override operator fun invoke(): Unit =
            (receiver as PaymentRouter).goToNotificationsPermissionPrompt()
}
