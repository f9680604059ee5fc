package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation5.PaymentRouter

/**
 * One-argument reference whose String argument may be null.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToWaitingConfirmationCustomCancellationReasonFunction(
    elnoViaCoordinator: ElnoViaCoordinator
) : FunctionReferenceImpl(
    1,
    elnoViaCoordinator,
    PaymentRouter::class.java,
    "goToWaitingConfirmationCustomCancellationReason",
    "goToWaitingConfirmationCustomCancellationReason(Ljava/lang/String;)V",
    0
), (String?) -> Unit {
    /**
     * The nullable cast lets null through, so only a non-String value throws.
     */
    override fun invoke(p1: String?) {
        (receiver as PaymentRouter).goToWaitingConfirmationCustomCancellationReason(p1)
    }
}
