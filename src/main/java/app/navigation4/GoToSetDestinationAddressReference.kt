package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToSetDestinationAddress]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetDestinationAddressReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	0,
	receiver,
	BookingDateTimeController::class.java,
	"goToSetDestinationAddress",
	"goToSetDestinationAddress()V",
	0,
), Function0<Unit> {
	/**
	 * The receiver is cast to BookingDateTimeController on every call, so a receiver without that
	 * type throws ClassCastException here.
	 */
	override fun invoke() {
		(receiver as BookingDateTimeController).goToSetDestinationAddress()
	}
}
