package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [BookingDateTimeController.onPreBookingUpdateSucceeded]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnPreBookingUpdateSucceededReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"onPreBookingUpdateSucceeded",
	"onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend () -> Unit {
	/**
	 * Arity 1 is the Continuation only; the receiver must implement BookingDateTimeController, or
	 * the cast throws when the lambda runs.
	 */
	override suspend fun invoke() {
		(receiver as BookingDateTimeController).onPreBookingUpdateSucceeded()
	}
}
