package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToDateSelection through EditCardRouter, on the delivery coordinator rather than
 * the booking one.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToDateSelectionAltRef(coordinator: PlaceDeliveryCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        EditCardRouter::class.java,
        "goToDateSelection",
        "goToDateSelection()V",
        0
    ) {
    override fun invoke() {
        (receiver as EditCardRouter).goToDateSelection()
    }
}
