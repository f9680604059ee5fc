package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToPaymentSelector on the booking coordinator through BookingDateTimeController,
 * unlike the EditCardRouter variant.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToPaymentSelectorAltRef(coordinator: PlaceBookingCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingDateTimeController::class.java,
        "goToPaymentSelector",
        "goToPaymentSelector()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingDateTimeController).goToPaymentSelector()
    }
}
