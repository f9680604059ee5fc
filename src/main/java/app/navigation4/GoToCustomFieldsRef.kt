package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToCustomFields on the booking coordinator, cast to BookingDateTimeController on
 * every invoke.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToCustomFieldsRef(coordinator: PlaceBookingCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingDateTimeController::class.java,
        "goToCustomFields",
        "goToCustomFields()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingDateTimeController).goToCustomFields()
    }
}
