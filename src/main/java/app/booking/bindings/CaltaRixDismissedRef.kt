/*
 * Binds a PlaceBookingCoordinator into a no-argument function; each call casts it to
 * BookingDateTimeController and runs onCaltaRixDismissed, and a coordinator that is not a
 * BookingDateTimeController makes the call throw ClassCastException.
 */
package app.booking.bindings

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

class CaltaRixDismissedRef(coordinator: PlaceBookingCoordinator) :
    FunctionReferenceImpl(0, coordinator, BookingDateTimeController::class.java, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? = (receiver as BookingDateTimeController).onCaltaRixDismissed()
}
