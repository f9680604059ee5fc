package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToDateSelection through BookingDateTimeController; non-suspend, so invoke returns
 * as soon as the call does.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToDateSelectionRef(coordinator: PlaceBookingCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingDateTimeController::class.java,
        "goToDateSelection",
        "goToDateSelection()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingDateTimeController).goToDateSelection()
    }
}
