package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.AdaptedFunctionReference
import app.booking.BookingDateTimeController

/**
 * Adapted one-argument reference; the argument is dropped and onRatingDismissed takes none.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnRatingDismissedFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : AdaptedFunctionReference(1, placeBookingCoordinator, BookingDateTimeController::class.java, "onRatingDismissed", "onRatingDismissed()V", 4), suspend () -> Unit {
    /**
     * p1 is ignored; only the receiver cast to BookingDateTimeController matters.
     */
    override suspend fun invoke() {
        (receiver as BookingDateTimeController).onRatingDismissed()
    }
}
