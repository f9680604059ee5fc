package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onBookingConfirmationDismissed. Arity 1 counts the hidden Continuation
 * parameter named in the signature.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class BookingConfirmationDismissedHandler(
    receiver: PlaceBookingCoordinator
) : FunctionReferenceImpl(1, receiver, BookingDateTimeController::class.java, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Any {
    /**
     * Suspends until the controller call completes and returns its result as Any.
     */
    override suspend fun invoke(): Any {
        return (receiver as BookingDateTimeController).onBookingConfirmationDismissed()
    }
}
