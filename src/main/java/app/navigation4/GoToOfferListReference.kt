package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToOfferList]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToOfferListReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"goToOfferList",
	"goToOfferList(Ljava/lang/String;)V",
	0,
), Function1<String, Unit> {
	/**
	 * The non-null String is forwarded unchanged to goToOfferList on the cast receiver.
	 */
	override fun invoke(value: String) {
		(receiver as BookingDateTimeController).goToOfferList(value)
	}
}
