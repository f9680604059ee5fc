package app.booking.bindings

import app.payment.cards.ManagePaymentMethodsRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference calling onPaymentMethodsDismiss on the ManagePaymentMethodsRouter
 * interface of the implementation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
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
