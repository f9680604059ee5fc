package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.payment.cards.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToPaymentSelector through EditCardRouter; the same name exists on other
 * controllers with separate reference classes.
 */
internal class GoToPaymentSelectorRef(coordinator: PlaceDeliveryCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        EditCardRouter::class.java,
        "goToPaymentSelector",
        "goToPaymentSelector()V",
        0
    ) {
    override fun invoke() {
        (receiver as EditCardRouter).goToPaymentSelector()
    }
}
