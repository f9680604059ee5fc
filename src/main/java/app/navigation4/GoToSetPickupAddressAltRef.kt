package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.payment.cards.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same method name as GoToSetPickupAddressRef, but dispatched through EditCardRouter on the
 * delivery coordinator.
 */
internal class GoToSetPickupAddressAltRef(coordinator: PlaceDeliveryCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        EditCardRouter::class.java,
        "goToSetPickupAddress",
        "goToSetPickupAddress()V",
        0
    ) {
    override fun invoke() {
        (receiver as EditCardRouter).goToSetPickupAddress()
    }
}
