package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToSetViaAddress]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetViaAddressReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"goToSetViaAddress",
	"goToSetViaAddress(Ljava/lang/String;)V",
	0,
), Function1<String, Unit> {
	/**
	 * The value is forwarded unchanged; the non-null String type keeps null out before
	 * goToSetViaAddress runs.
	 */
	override fun invoke(value: String) {
		(receiver as BookingDateTimeController).goToSetViaAddress(value)
	}
}
