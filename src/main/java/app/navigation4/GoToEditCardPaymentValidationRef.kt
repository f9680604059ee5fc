/*
 * Binds a PlaceDeliveryCoordinator into a non-suspending reference taking one EditCard and
 * forwarding it to goToEditCardPaymentValidation.
 */
package app.navigation4

import app.domain.Effect as DomainNavigationParams
import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToEditCardPaymentValidationRef(coordinator: PlaceDeliveryCoordinator) : Function1<DomainNavigationParams.EditCard, Unit>,
    FunctionReferenceImpl(
        1, coordinator,
        EditCardRouter::class.java,
        "goToEditCardPaymentValidation",
        "goToEditCardPaymentValidation(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V",
        0
    ) {
    /**
     * Arity 1 matches the single parameter since nothing suspends here; the cast fails with
     * ClassCastException unless the receiver is an EditCardRouter.
     */
    override fun invoke(p1: DomainNavigationParams.EditCard) {
        (receiver as EditCardRouter).goToEditCardPaymentValidation(p1)
    }
}
