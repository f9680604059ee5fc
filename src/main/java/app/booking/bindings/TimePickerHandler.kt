package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import java.time.ZonedDateTime
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 is the optional start time plus the Continuation. A null time is passed through
 * unchanged.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class TimePickerHandler(
    receiver: PlaceBookingCoordinator
) : FunctionReferenceImpl(2, receiver, BookingDateTimeController::class.java, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (ZonedDateTime?) -> Any {
    /**
     * Suspends until the time picker call returns, and yields its result.
     */
    override suspend fun invoke(p1: ZonedDateTime?): Any {
        return (receiver as BookingDateTimeController).goToTimePicker(p1)
    }
}
