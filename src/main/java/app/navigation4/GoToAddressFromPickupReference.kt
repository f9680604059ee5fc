package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import com.belronex.core.presentation.AddressFieldType
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [BookingDateTimeController.goToAddressFromPickup]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToAddressFromPickupReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	2,
	receiver,
	BookingDateTimeController::class.java,
	"goToAddressFromPickup",
	"goToAddressFromPickup(Lcom/belronex/core/presentation/AddressFieldType;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (AddressFieldType) -> Unit {
	/**
	 * Arity 2 counts the AddressFieldType and the Continuation; the call suspends until
	 * goToAddressFromPickup returns, and the receiver is cast to BookingDateTimeController on
	 * every invoke.
	 */
	override suspend fun invoke(type: AddressFieldType) {
		(receiver as BookingDateTimeController).goToAddressFromPickup(type)
	}
}
