package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import java.time.ZonedDateTime
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as TimePickerHandler. With equal receivers the two references compare equal.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class TimePickerAltHandler(
    receiver: PlaceBookingCoordinator
) : FunctionReferenceImpl(2, receiver, BookingDateTimeController::class.java, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (ZonedDateTime?) -> Any {
    /**
     * Forwards the nullable time unchanged.
     */
    override suspend fun invoke(p1: ZonedDateTime?): Any {
        return (receiver as BookingDateTimeController).goToTimePicker(p1)
    }
}
