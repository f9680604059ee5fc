package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToRideRating]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToRideRatingReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"goToRideRating",
	"goToRideRating(Ljava/lang/String;)V",
	0,
), Function1<String?, Unit> {
	/**
	 * Unlike the other String references, null is allowed here and passed straight through to
	 * goToRideRating.
	 */
	override fun invoke(value: String?) {
		(receiver as BookingDateTimeController).goToRideRating(value)
	}
}
