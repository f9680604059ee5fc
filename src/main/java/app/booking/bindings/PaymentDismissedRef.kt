package app.booking.bindings

import app.booking.flow.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument reference to onPaymentDismissed.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class PaymentDismissedRef(coordinator: PlaceDeliveryCoordinator) :
    FunctionReferenceImpl(0, coordinator, EditCardRouter::class.java, "onPaymentDismissed", "onPaymentDismissed()V", 0),
    Function0<Unit> {
    /**
     * The receiver must implement EditCardRouter.
     */
    override fun invoke() = (receiver as EditCardRouter).onPaymentDismissed()
}
