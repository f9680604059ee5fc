package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity is 1 although invoke takes nothing: the extra slot is the suspend Continuation shown in
 * the descriptor string.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToLocationSettingsRef(coordinator: PlaceBookingCoordinator) : FunctionReferenceImpl(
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
