package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [BookingDateTimeController.onBackFromPickup]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnBackFromPickupReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"onBackFromPickup",
	"onBackFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend () -> Unit {
	/**
	 * Arity 1 is the Continuation only; this lambda takes no arguments and suspends until
	 * onBackFromPickup returns.
	 */
	override suspend fun invoke() {
		(receiver as BookingDateTimeController).onBackFromPickup()
	}
}
