package app.booking.bindings

import app.payment.cards.ManagePaymentMethodsRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference calling onPaymentMethodsDismiss on the ManagePaymentMethodsRouter
 * interface of the implementation.
 */
class OnPaymentMethodsDismissFunction(
    managePaymentMethodsRouterImpl: ManagePaymentMethodsRouterImpl
) : FunctionReferenceImpl(
    0,
    managePaymentMethodsRouterImpl,
    ManagePaymentMethodsRouter::class.java,
    "onPaymentMethodsDismiss",
    "onPaymentMethodsDismiss()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as ManagePaymentMethodsRouter).onPaymentMethodsDismiss()
        return Unit
    }
}
