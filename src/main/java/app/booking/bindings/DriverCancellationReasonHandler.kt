package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import app.navigation5.PaymentRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the driver-details cancellation reason screen. The reason may be null.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class DriverCancellationReasonHandler(
    receiver: ElnoViaCoordinator
) : Function1<String?, Unit>, FunctionReferenceImpl(1, receiver, PaymentRouter::class.java, "goToDriverDetailsCustomCancellationReason", "goToDriverDetailsCustomCancellationReason(Ljava/lang/String;)V", 0) {
    /**
     * No null check is done here, so null reaches the router unchanged.
     */
    override fun invoke(p1: String?) {
        (receiver as PaymentRouter).goToDriverDetailsCustomCancellationReason(p1)
    }
}
