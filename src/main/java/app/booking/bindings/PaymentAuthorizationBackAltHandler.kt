package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target and signature as PaymentAuthorizationBackHandler, so with equal receivers the two
 * references compare equal.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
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
