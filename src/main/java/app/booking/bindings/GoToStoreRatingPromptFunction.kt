package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.BookingDateTimeController

/**
 * Declared as a suspend reference taking a Continuation, yet invoke calls goToStoreRatingPrompt
 * without one.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToStoreRatingPromptFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : FunctionReferenceImpl(
    1,
    placeBookingCoordinator,
    BookingDateTimeController::class.java,
    "goToStoreRatingPrompt",
    "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    // The continuation argument is not passed on
    override suspend fun invoke() = (receiver as BookingDateTimeController).goToStoreRatingPrompt()
}
