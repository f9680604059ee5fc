package app.booking.bindings

import app.payment.cards.ManagePaymentMethodsRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference to goToAddCard on the ManagePaymentMethodsRouter interface.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToAddCardFunction(
    managePaymentMethodsRouterImpl: ManagePaymentMethodsRouterImpl
) : FunctionReferenceImpl(
    0,
    managePaymentMethodsRouterImpl,
    ManagePaymentMethodsRouter::class.java,
    "goToAddCard",
    "goToAddCard()V",
    0
), Function0<Any> {
    /**
     * The receiver must implement ManagePaymentMethodsRouter or the cast fails.
     */
    override fun invoke(): Any {
        (receiver as ManagePaymentMethodsRouter).goToAddCard()
        return Unit
    }
}
