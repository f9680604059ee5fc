package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as GoToLocationSettingsRef; a second class keeps each use site's reference distinct
 * while invoking identical behaviour.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToLocationSettingsAltRef(coordinator: PlaceBookingCoordinator) : FunctionReferenceImpl(
    1, coordinator,
    BookingDateTimeController::class.java,
    "goToLocationSettings",
    "goToLocationSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as BookingDateTimeController).goToLocationSettings()
    }
}
