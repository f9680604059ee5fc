package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The adapted reference takes a continuation, but the target is a plain no-argument function.
 */
class NotificationsPermissionRef(coordinator: ElnoViaCoordinator) :
    AdaptedFunctionReference(1, coordinator, PaymentRouter::class.java, "goToNotificationsPermissionPrompt", "goToNotificationsPermissionPrompt()V", 4),
    Function1<Continuation<*>, Any?> {
    /**
     * The continuation is not forwarded, because goToNotificationsPermissionPrompt does not
     * suspend.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return (receiver as PaymentRouter).goToNotificationsPermissionPrompt()
    }
}
