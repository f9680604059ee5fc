package app.booking.bindings

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument reference whose owner is BookingDateTimeController.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class PickupAddressDismissedAltRef(coordinator: PlaceBookingCoordinator) :
    FunctionReferenceImpl(0, coordinator, BookingDateTimeController::class.java, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0),
    Function0<Unit> {
    /**
     * The cast throws if that interface is not implemented.
     */
    override fun invoke() = (receiver as BookingDateTimeController).onPickupAddressDismissed()
}
