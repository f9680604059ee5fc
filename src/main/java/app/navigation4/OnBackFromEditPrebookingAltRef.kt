package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same method name as OnBackFromEditPrebookingRef, but dispatched through
 * BookingDateTimeController on the booking coordinator.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnBackFromEditPrebookingAltRef(coordinator: PlaceBookingCoordinator) : FunctionReferenceImpl(
    1, coordinator,
    BookingDateTimeController::class.java,
    "onBackFromEditPrebooking",
    "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as BookingDateTimeController).onBackFromEditPrebooking()
    }
}
