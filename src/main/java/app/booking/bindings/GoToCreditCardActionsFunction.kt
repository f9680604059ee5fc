/*
 * Exposes goToCreditCardActions on a payment-methods router as a one-argument function value; the
 * router given to the constructor stays bound as receiver.
 */
package app.booking.bindings

import app.payment.cards.ManagePaymentMethodsRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import com.belronex.core.domain.model.payment.DomainCard
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToCreditCardActionsFunction(
    managePaymentMethodsRouterImpl: ManagePaymentMethodsRouterImpl
) : FunctionReferenceImpl(
    1,
    managePaymentMethodsRouterImpl,
    ManagePaymentMethodsRouter::class.java,
    "goToCreditCardActions",
    "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V",
    0
), Function1<Any?, Any> {
    /**
     * The argument must be a DomainCard; a null or other value makes the cast throw before the
     * router is reached, and Unit is returned afterwards.
     */
    override fun invoke(p1: Any?): Any {
        (receiver as ManagePaymentMethodsRouter).goToCreditCardActions(p1 as DomainCard)
        return Unit
    }
}
