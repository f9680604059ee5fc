package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.BookingDateTimeController

/**
 * Zero-argument reference calling goToEditPrebooking on the coordinator viewed as
 * BookingDateTimeController.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditPrebookingFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : FunctionReferenceImpl(
    0,
    placeBookingCoordinator,
    BookingDateTimeController::class.java,
    "goToEditPrebooking",
    "goToEditPrebooking()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as BookingDateTimeController).goToEditPrebooking()
        return Unit
    }
}
