package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onNotesDismissed. The given coordinator must also implement
 * BookingDateTimeController.
 */
class NotesDismissedHandler(
    receiver: PlaceBookingCoordinator
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, BookingDateTimeController::class.java, "onNotesDismissed", "onNotesDismissed()V", 0) {
    override fun invoke() = (receiver as BookingDateTimeController).onNotesDismissed()
}
