/*
 * Binds a PairingCoordinatorImpl into a one-argument reference that passes an EditCard to
 * showPaymentCard on it.
 */
package app.navigation4

import app.domain.Effect as DomainNavigationParams
import app.navigation5.PairingCoordinatorImpl
import coordinator.BookingFlowController
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditCardAltRef(coordinator: PairingCoordinatorImpl) : Function1<DomainNavigationParams.EditCard, Unit>,
    FunctionReferenceImpl(
        1, coordinator,
        BookingFlowController::class.java,
        "goToEditCard",
        "goToEditCard(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V",
        0
    ) {
    /**
     * The base is given the name goToEditCard, yet this forwards to showPaymentCard; the cast
     * fails unless the receiver is a BookingFlowController.
     */
    override fun invoke(p1: DomainNavigationParams.EditCard) {
        (receiver as BookingFlowController).showPaymentCard(p1)
    }
}
