package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Plain, non-suspend reference to goToNotes; arity 0 and the "()V" descriptor describe a
 * no-argument call that returns nothing.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToNotesRef(coordinator: PlaceBookingCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingDateTimeController::class.java,
        "goToNotes",
        "goToNotes()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingDateTimeController).goToNotes()
    }
}
