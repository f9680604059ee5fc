package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToEditPrebookingDateSelection through BookingDateTimeController; non-suspend,
 * with a "()V" descriptor.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditPrebookingDateSelectionRef(coordinator: PlaceBookingCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingDateTimeController::class.java,
        "goToEditPrebookingDateSelection",
        "goToEditPrebookingDateSelection()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingDateTimeController).goToEditPrebookingDateSelection()
    }
}
