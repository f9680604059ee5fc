/*
 * A callback that takes a DomainFavourite and forwards it to goToFavouriteActions on the booking
 * coordinator, synchronously and without checks.
 */
package app.booking.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation5.PlaceBookingCoordinator as BookingDateTimeControllerImpl

class GoToFavouriteActionsOfferRef(
	// Fields
	private val receiver: BookingDateTimeControllerImpl,
) : Function1<DomainFavourite, Unit> {
	override fun invoke(favourite: DomainFavourite) {
		receiver.goToFavouriteActions(favourite)
	}
}
