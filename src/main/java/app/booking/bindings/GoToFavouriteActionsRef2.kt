/*
 * A callback that takes a DomainFavourite and passes it to showFavourite on the pairing
 * coordinator; invoking it does no other work.
 */
package app.booking.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation5.PairingCoordinatorImpl as BookingFlowControllerImpl

class GoToFavouriteActionsRef2(
	// Fields
	private val receiver: BookingFlowControllerImpl,
) : Function1<DomainFavourite, Unit> {
	override fun invoke(favourite: DomainFavourite) {
		receiver.showFavourite(favourite)
	}
}
