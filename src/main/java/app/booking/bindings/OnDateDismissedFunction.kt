package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.BookingDateTimeController

/**
 * Zero-argument reference calling onDateDismissed on the coordinator viewed as
 * BookingDateTimeController.
 */
class OnDateDismissedFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : FunctionReferenceImpl(
    0,
    placeBookingCoordinator,
    BookingDateTimeController::class.java,
    "onDateDismissed",
    "onDateDismissed()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as BookingDateTimeController).onDateDismissed()
        return Unit
    }
}
