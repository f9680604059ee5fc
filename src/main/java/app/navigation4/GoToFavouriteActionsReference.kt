package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToFavouriteActions]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToFavouriteActionsReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"goToFavouriteActions",
	"goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V",
	0,
), Function1<DomainFavourite, Unit> {
	/**
	 * The favourite is forwarded unchanged; arity 1 matches the single DomainFavourite parameter
	 * in the descriptor.
	 */
	override fun invoke(favourite: DomainFavourite) {
		(receiver as BookingDateTimeController).goToFavouriteActions(favourite)
	}
}
