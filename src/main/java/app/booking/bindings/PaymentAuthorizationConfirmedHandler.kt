package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Runs the non-suspending navigation call where a suspending callback is expected.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class PaymentAuthorizationConfirmedHandler(
    receiver: PlaceBookingCoordinator
) : Function1<Continuation<Any?>?, Unit>, AdaptedFunctionReference(1, receiver, BookingDateTimeController::class.java, "goToPaymentAuthorizationConfirmed", "goToPaymentAuthorizationConfirmed()V", 4) {
    /**
     * The continuation is ignored, so the call finishes before invoke returns and never suspends.
     */
    override fun invoke(p1: Continuation<Any?>?) {
        (receiver as BookingDateTimeController).goToPaymentAuthorizationConfirmed()
    }
}
