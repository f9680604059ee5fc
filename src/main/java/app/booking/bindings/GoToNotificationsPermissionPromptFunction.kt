package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.AdaptedFunctionReference
import app.navigation5.PaymentRouter

/**
 * Binds goToNotificationsPermissionPrompt on the coordinator as a one-argument function; the
 * adapted reference ignores its single argument.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToNotificationsPermissionPromptFunction(
    elnoViaCoordinator: ElnoViaCoordinator
) : AdaptedFunctionReference(1, elnoViaCoordinator, PaymentRouter::class.java, "goToNotificationsPermissionPrompt", "goToNotificationsPermissionPrompt()V", 4), suspend () -> Unit {
    /**
     * p1 is never read; the receiver must be a PaymentRouter or the cast throws
     * ClassCastException.
     */
    override suspend fun invoke() {
        (receiver as PaymentRouter).goToNotificationsPermissionPrompt()
    }
}
