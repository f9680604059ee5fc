package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onBookingConfirmed; arity 1 is the Continuation, and the Object return in
 * the descriptor allows suspension.
 */
internal class OnBookingConfirmedRef(coordinator: PlaceBookingCoordinator) : FunctionReferenceImpl(
    1, coordinator,
    BookingDateTimeController::class.java,
    "onBookingConfirmed",
    "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as BookingDateTimeController).onBookingConfirmed()
    }
}
