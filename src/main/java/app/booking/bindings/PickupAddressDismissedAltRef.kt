package app.booking.bindings

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument reference whose owner is BookingDateTimeController.
 */
class PickupAddressDismissedAltRef(coordinator: PlaceBookingCoordinator) :
    FunctionReferenceImpl(0, coordinator, BookingDateTimeController::class.java, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0),
    Function0<Any?> {
    /**
     * The cast throws if that interface is not implemented.
     */
    override fun invoke(): Any? = (receiver as BookingDateTimeController).onPickupAddressDismissed()
}
