package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.payment.cards.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToSetDeliveryAddress through EditCardRouter; the delivery coordinator is held as
 * the bound receiver.
 */
internal class GoToSetDeliveryAddressRef(coordinator: PlaceDeliveryCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        EditCardRouter::class.java,
        "goToSetDeliveryAddress",
        "goToSetDeliveryAddress()V",
        0
    ) {
    override fun invoke() {
        (receiver as EditCardRouter).goToSetDeliveryAddress()
    }
}
