package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.BookingDateTimeController

/**
 * Zero-argument reference calling onCouponsDismissed on the coordinator viewed as
 * BookingDateTimeController.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnCouponsDismissedFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : FunctionReferenceImpl(
    0,
    placeBookingCoordinator,
    BookingDateTimeController::class.java,
    "onCouponsDismissed",
    "onCouponsDismissed()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (receiver as BookingDateTimeController).onCouponsDismissed()
    }
}
