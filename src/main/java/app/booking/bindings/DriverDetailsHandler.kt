package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import app.navigation5.PaymentRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PaymentRouter.goToDriverDetails. The coordinator must implement
 * PaymentRouter, or invoke throws.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class DriverDetailsHandler(
    receiver: ElnoViaCoordinator
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, PaymentRouter::class.java, "goToDriverDetails", "goToDriverDetails()V", 0) {
    override fun invoke() = (receiver as PaymentRouter).goToDriverDetails()
}
