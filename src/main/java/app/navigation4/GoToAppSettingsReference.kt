package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToAppSettings]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToAppSettingsReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	0,
	receiver,
	BookingDateTimeController::class.java,
	"goToAppSettings",
	"goToAppSettings()V",
	0,
), Function0<Unit> {
	/**
	 * This takes no arguments, which matches arity 0 and the ()V descriptor; the receiver is cast
	 * to BookingDateTimeController on each call.
	 */
	override fun invoke() {
		(receiver as BookingDateTimeController).goToAppSettings()
	}
}
