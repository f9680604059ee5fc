package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToEditCardPaymentValidation]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditCardPaymentValidationPlaceBookingReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"goToEditCardPaymentValidation",
	"goToEditCardPaymentValidation(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V",
	0,
), Function1<DomainNavigationParams.EditCard, Unit> {
	/**
	 * This has the same name and descriptor as the BookingFlowController reference, but it binds
	 * BookingDateTimeController on a PlaceBookingCoordinator receiver and casts it on each call.
	 */
	override fun invoke(params: DomainNavigationParams.EditCard) {
		(receiver as BookingDateTimeController).goToEditCardPaymentValidation(params)
	}
}
