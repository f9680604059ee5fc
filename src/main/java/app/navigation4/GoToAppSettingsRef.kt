package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to goToAppSettings; the receiver is stored as the coordinator, but invoke casts
 * it to BookingDateTimeController, so the coordinator must implement it.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToAppSettingsRef(coordinator: PlaceBookingCoordinator) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingDateTimeController::class.java,
        "goToAppSettings",
        "goToAppSettings()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingDateTimeController).goToAppSettings()
    }
}
