/*
 * Exposes a PlaceBookingCoordinator as a suspending two-argument callback that forwards both
 * nullable ZonedDateTime values to goToDatePicker and returns whatever it produces.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import java.time.ZonedDateTime
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 counts the two dates plus the Continuation added to a suspend call.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class DatePickerHandler(
    receiver: PlaceBookingCoordinator
) : FunctionReferenceImpl(3, receiver, BookingDateTimeController::class.java, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (ZonedDateTime?, ZonedDateTime?) -> Any {
    override suspend fun invoke(p1: ZonedDateTime?, p2: ZonedDateTime?): Any {
        // Null dates reach goToDatePicker unchanged, in the order given.
        return (receiver as BookingDateTimeController).goToDatePicker(p1, p2)
    }
}
