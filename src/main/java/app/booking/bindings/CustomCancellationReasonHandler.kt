package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the custom cancellation reason screen. The reason may be null and is passed
 * through as is.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class CustomCancellationReasonHandler(
    receiver: PlaceBookingCoordinator
) : Function1<String?, Unit>, FunctionReferenceImpl(1, receiver, BookingDateTimeController::class.java, "goToPrebookingConfirmationCustomCancellationReason", "goToPrebookingConfirmationCustomCancellationReason(Ljava/lang/String;)V", 0) {
    /**
     * Does no null check, so the controller must accept a null reason.
     */
    override fun invoke(p1: String?) {
        (receiver as BookingDateTimeController).goToPrebookingConfirmationCustomCancellationReason(p1)
    }
}
