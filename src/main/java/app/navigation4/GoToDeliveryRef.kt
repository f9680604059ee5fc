package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to goToDelivery; invoke suspends until the controller call finishes, so
 * callers must run it in a coroutine.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToDeliveryRef(coordinator: PlaceBookingCoordinator) : FunctionReferenceImpl(
    1, coordinator,
    BookingDateTimeController::class.java,
    "goToDelivery",
    "goToDelivery(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as BookingDateTimeController).goToDelivery()
    }
}
