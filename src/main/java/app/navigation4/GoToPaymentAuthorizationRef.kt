package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Both strings are nullable and passed through unchanged; arity 2 and the two String entries in
 * the descriptor must stay in step.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToPaymentAuthorizationRef(coordinator: PlaceBookingCoordinator) : Function2<String?, String?, Unit>,
    FunctionReferenceImpl(
        2, coordinator,
        BookingDateTimeController::class.java,
        "goToPaymentAuthorization",
        "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V",
        0
    ) {
    override fun invoke(p1: String?, p2: String?) {
        (receiver as BookingDateTimeController).goToPaymentAuthorization(p1,p2)
    }
}
