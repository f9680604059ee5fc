package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation5.PaymentRouter

/**
 * Zero-argument reference calling onCallDismissed on the PaymentRouter interface.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnCallDismissedFunction(
    elnoViaCoordinator: ElnoViaCoordinator
) : FunctionReferenceImpl(
    0,
    elnoViaCoordinator,
    PaymentRouter::class.java,
    "onCallDismissed",
    "onCallDismissed()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as PaymentRouter).onCallDismissed()
        return Unit
    }
}
