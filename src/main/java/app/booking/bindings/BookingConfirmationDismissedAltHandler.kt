package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as BookingConfirmationDismissedHandler. Equal receivers give equal references, since
 * both name the same function and signature.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class BookingConfirmationDismissedAltHandler(
    receiver: PlaceBookingCoordinator
) : FunctionReferenceImpl(1, receiver, BookingDateTimeController::class.java, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Any {
    /**
     * Suspends until the dismissal is handled by the controller.
     */
    override suspend fun invoke(): Any {
        return (receiver as BookingDateTimeController).onBookingConfirmationDismissed()
    }
}
