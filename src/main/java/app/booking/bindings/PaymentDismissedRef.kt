package app.booking.bindings

import app.payment.cards.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument reference to onPaymentDismissed.
 */
class PaymentDismissedRef(coordinator: PlaceDeliveryCoordinator) :
    FunctionReferenceImpl(0, coordinator, EditCardRouter::class.java, "onPaymentDismissed", "onPaymentDismissed()V", 0),
    Function0<Any?> {
    /**
     * The receiver must implement EditCardRouter.
     */
    override fun invoke(): Any? = (receiver as EditCardRouter).onPaymentDismissed()
}
