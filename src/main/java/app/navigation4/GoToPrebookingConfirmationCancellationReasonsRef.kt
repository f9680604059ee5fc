package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to goToPrebookingConfirmationCancellationReasons; arity 1 counts the
 * Continuation, and the name string must match the method exactly.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToPrebookingConfirmationCancellationReasonsRef(coordinator: PlaceBookingCoordinator) : FunctionReferenceImpl(
    1, coordinator,
    BookingDateTimeController::class.java,
    "goToPrebookingConfirmationCancellationReasons",
    "goToPrebookingConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as BookingDateTimeController).goToPrebookingConfirmationCancellationReasons()
    }
}
