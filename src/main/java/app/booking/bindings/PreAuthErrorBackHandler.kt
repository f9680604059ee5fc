package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Runs the non-suspending navigation call where a suspending callback is expected.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class PreAuthErrorBackHandler(
    receiver: PlaceBookingCoordinator
) : Function1<Continuation<Any?>?, Unit>, AdaptedFunctionReference(1, receiver, BookingDateTimeController::class.java, "onBackFromPaymentAuthorizationOnPreAuthError", "onBackFromPaymentAuthorizationOnPreAuthError()V", 4) {
    /**
     * Runs synchronously and ignores the continuation, so there is no suspension point.
     */
    override fun invoke(p1: Continuation<Any?>?) {
        (receiver as BookingDateTimeController).onBackFromPaymentAuthorizationOnPreAuthError()
    }
}
