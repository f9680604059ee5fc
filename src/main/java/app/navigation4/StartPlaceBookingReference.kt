package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [BookingDateTimeController.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartPlaceBookingReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	2,
	receiver,
	BookingDateTimeController::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 counts params and the Continuation; the receiver, a PlaceBookingCoordinator, is cast
	 * to BookingDateTimeController on every invoke, which throws if it is not one.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as BookingDateTimeController).start(params)
	}
}
