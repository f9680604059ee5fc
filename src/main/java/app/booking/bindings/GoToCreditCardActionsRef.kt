/*
 * Wraps a PairingCoordinatorImpl as a one-argument function that hands a DomainCard to
 * goToCreditCardActions through BookingFlowController.
 */
package app.booking.bindings

import coordinator.BookingFlowController
import app.navigation5.PairingCoordinatorImpl
import com.belronex.core.domain.model.payment.DomainCard
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToCreditCardActionsRef(coordinator: PairingCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, BookingFlowController::class.java, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A null or non-DomainCard argument throws at the cast before the coordinator is reached.
        return (receiver as BookingFlowController).goToCreditCardActions(p1 as DomainCard)
    }
}
