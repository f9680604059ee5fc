package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onBackFromPaymentAuthorizationPressed. The coordinator must also implement
 * BookingDateTimeController.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class PaymentAuthorizationBackHandler(
    receiver: PlaceBookingCoordinator
) : FunctionReferenceImpl(1, receiver, BookingDateTimeController::class.java, "onBackFromPaymentAuthorizationPressed", "onBackFromPaymentAuthorizationPressed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Any {
    /**
     * Suspends until the controller handles the back press, then returns its result.
     */
    override suspend fun invoke(): Any {
        return (receiver as BookingDateTimeController).onBackFromPaymentAuthorizationPressed()
    }
}
