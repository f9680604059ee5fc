package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToEditCard]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditCardPlaceBookingReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"goToEditCard",
	"goToEditCard(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V",
	0,
), Function1<DomainNavigationParams.EditCard, Unit> {
	/**
	 * This shares the EditCard parameter type with the payment-methods variant but dispatches to
	 * BookingDateTimeController.goToEditCard through a per-call cast.
	 */
	override fun invoke(params: DomainNavigationParams.EditCard) {
		(receiver as BookingDateTimeController).goToEditCard(params)
	}
}
