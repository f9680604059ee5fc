package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target and signature as PaymentAuthorizationBackHandler, so with equal receivers the two
 * references compare equal.
 */
class PaymentAuthorizationBackAltHandler(
    receiver: PlaceBookingCoordinator
) : FunctionReferenceImpl(1, receiver, BookingDateTimeController::class.java, "onBackFromPaymentAuthorizationPressed", "onBackFromPaymentAuthorizationPressed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Any {
    /**
     * Suspends until the controller handles the back press.
     */
    override suspend fun invoke(): Any {
        return (receiver as BookingDateTimeController).onBackFromPaymentAuthorizationPressed()
    }
}
