package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToCreateFavourite]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToCreateFavouriteReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"goToCreateFavourite",
	"goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V",
	0,
), Function1<DomainNavigationParams.CreateFavourite, Unit> {
	/**
	 * Only the CreateFavourite subtype is accepted, which matches the nested-class descriptor with
	 * its escaped dollar sign; the receiver is cast to BookingDateTimeController on each call.
	 */
	override fun invoke(params: DomainNavigationParams.CreateFavourite) {
		(receiver as BookingDateTimeController).goToCreateFavourite(params)
	}
}
