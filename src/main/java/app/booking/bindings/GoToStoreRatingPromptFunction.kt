package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.BookingDateTimeController

/**
 * Declared as a suspend reference taking a Continuation, yet invoke calls goToStoreRatingPrompt
 * without one.
 */
class GoToStoreRatingPromptFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : FunctionReferenceImpl(
    1,
    placeBookingCoordinator,
    BookingDateTimeController::class.java,
    "goToStoreRatingPrompt",
    "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Any?, Any?> {
    // The continuation argument is not passed on
    override fun invoke(p1: Any?): Any? = (receiver as BookingDateTimeController).goToStoreRatingPrompt()
}
