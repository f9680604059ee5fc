package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goBack]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoBackReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	0,
	receiver,
	BookingDateTimeController::class.java,
	"goBack",
	"goBack()V",
	0,
), Function0<Unit> {
	/**
	 * This takes no arguments, which matches arity 0; the cast to BookingDateTimeController throws
	 * if the receiver does not implement it.
	 */
	override fun invoke() {
		(receiver as BookingDateTimeController).goBack()
	}
}
