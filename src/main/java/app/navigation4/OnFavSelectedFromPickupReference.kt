package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [BookingDateTimeController.onFavSelectedFromPickup]. */
class OnFavSelectedFromPickupReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"onFavSelectedFromPickup",
	"onFavSelectedFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend () -> Unit {
	/**
	 * Arity 1 is only the Continuation; the call suspends until onFavSelectedFromPickup returns on
	 * the cast receiver.
	 */
	override suspend fun invoke() {
		(receiver as BookingDateTimeController).onFavSelectedFromPickup()
	}
}
