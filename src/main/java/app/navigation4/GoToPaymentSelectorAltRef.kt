package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToPaymentSelector on the booking coordinator through BookingDateTimeController,
 * unlike the EditCardRouter variant.
 */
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
