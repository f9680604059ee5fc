package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToSetPickupAddress]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetPickupAddressReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	0,
	receiver,
	BookingDateTimeController::class.java,
	"goToSetPickupAddress",
	"goToSetPickupAddress()V",
	0,
), Function0<Unit> {
	/**
	 * The cast to BookingDateTimeController happens on each call, so a PlaceBookingCoordinator
	 * that does not implement it fails only when invoked.
	 */
	override fun invoke() {
		(receiver as BookingDateTimeController).goToSetPickupAddress()
	}
}
