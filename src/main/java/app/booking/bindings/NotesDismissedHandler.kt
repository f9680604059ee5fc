package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onNotesDismissed. The given coordinator must also implement
 * BookingDateTimeController.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class NotesDismissedHandler(
    receiver: PlaceBookingCoordinator
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, BookingDateTimeController::class.java, "onNotesDismissed", "onNotesDismissed()V", 0) {
    override fun invoke() = (receiver as BookingDateTimeController).onNotesDismissed()
}
