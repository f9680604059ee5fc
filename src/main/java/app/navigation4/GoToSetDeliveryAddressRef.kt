package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToSetDeliveryAddress through EditCardRouter; the delivery coordinator is held as
 * the bound receiver.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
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
