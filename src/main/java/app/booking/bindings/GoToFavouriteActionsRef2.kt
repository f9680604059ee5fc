package app.booking.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.BookingFlowControllerImpl

/**
 * Callback that hands the chosen favourite to the booking flow controller to show its actions.
 */
class GoToFavouriteActionsRef2(
	// Fields
	private val receiver: BookingFlowControllerImpl,
) : Function1<DomainFavourite, Unit> {
	override fun invoke(favourite: DomainFavourite) {
		receiver.goToFavouriteActions(favourite)
	}
}
