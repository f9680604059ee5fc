package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The adapted reference takes a continuation, but the target is a plain no-argument function.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class NotificationsPermissionRef(coordinator: ElnoViaCoordinator) :
    AdaptedFunctionReference(1, coordinator, PaymentRouter::class.java, "goToNotificationsPermissionPrompt", "goToNotificationsPermissionPrompt()V", 4),
    suspend () -> Unit {
    /**
     * The continuation is not forwarded, because goToNotificationsPermissionPrompt does not
     * suspend.
     */
    override suspend fun invoke() {
        (receiver as PaymentRouter).goToNotificationsPermissionPrompt()
    }
}
