/*
 * Exposes addToCalendar on a booking coordinator as a one-argument function value, keeping the
 * coordinator as the bound receiver that invoke uses for each call.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import com.belronex.core.domain.model.calendar.DomainEvent
import state.Status as EmptyResult
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.BookingDateTimeController

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class AddToCalendarFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : FunctionReferenceImpl(
    1,
    placeBookingCoordinator,
    BookingDateTimeController::class.java,
    "addToCalendar",
    "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;",
    0
), Function1<Any?, EmptyResult> {
    override fun invoke(p1: Any?): EmptyResult {
        // Throws ClassCastException if the coordinator is not a BookingDateTimeController or the
        // argument is not a DomainEvent; the EmptyResult is passed back unchanged.
        return (receiver as BookingDateTimeController).addToCalendar(p1 as DomainEvent)
    }
}
