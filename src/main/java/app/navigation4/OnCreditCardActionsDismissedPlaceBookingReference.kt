package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.onCreditCardActionsDismissed]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnCreditCardActionsDismissedPlaceBookingReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	0,
	receiver,
	BookingDateTimeController::class.java,
	"onCreditCardActionsDismissed",
	"onCreditCardActionsDismissed()V",
	0,
), Function0<Unit> {
	/**
	 * This targets BookingDateTimeController's method of this name; a separate reference binds the
	 * same name on ManagePaymentMethodsRouter.
	 */
	override fun invoke() {
		(receiver as BookingDateTimeController).onCreditCardActionsDismissed()
	}
}
