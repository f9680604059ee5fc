package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [BookingDateTimeController.onFavSelectedFromPickup]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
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

	/** The booking coordinator this reference is bound to. */
	val coordinator: PlaceBookingCoordinator
		get() = boundReceiver as PlaceBookingCoordinator
}
