package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Non-null String parameter; a Kotlin caller cannot pass null here, and the value goes straight to
 * goToPartnerDelivery.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToPartnerDeliveryRef(coordinator: PlaceBookingCoordinator) : Function1<String, Unit>,
    FunctionReferenceImpl(
        1, coordinator,
        BookingDateTimeController::class.java,
        "goToPartnerDelivery",
        "goToPartnerDelivery(Ljava/lang/String;)V",
        0
    ) {
    override fun invoke(p1: String) {
        (receiver as BookingDateTimeController).goToPartnerDelivery(p1)
    }
}
