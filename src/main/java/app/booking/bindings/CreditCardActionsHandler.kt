package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator
import app.routing.CardActionsRouter
import com.belronex.core.domain.model.payment.DomainCard
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CardActionsRouter.goToCreditCardActions. The given coordinator must also
 * implement CardActionsRouter, or invoke throws.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class CreditCardActionsHandler(
    receiver: PlaceDeliveryCoordinator
) : Function1<DomainCard, Unit>, FunctionReferenceImpl(1, receiver, CardActionsRouter::class.java, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V", 0) {
    /**
     * Forwards the selected card unchanged to the router.
     */
    override fun invoke(p1: DomainCard) {
        (receiver as CardActionsRouter).goToCreditCardActions(p1)
    }
}
