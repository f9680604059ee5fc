package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToPaymentSelector through EditCardRouter; the same name exists on other
 * controllers with separate reference classes.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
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
