package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to onCreditCardActionsDismissed; the cast to EditCardRouter throws ClassCastException
 * if the coordinator stops implementing that interface.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnCreditCardActionsDismissedRef(coordinator: PlaceDeliveryCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        EditCardRouter::class.java,
        "onCreditCardActionsDismissed",
        "onCreditCardActionsDismissed()V",
        0
    ) {
    override fun invoke() {
        (receiver as EditCardRouter).onCreditCardActionsDismissed()
    }
}
