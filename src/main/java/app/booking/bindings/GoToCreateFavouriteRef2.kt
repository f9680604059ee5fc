/*
 * A one-argument callback that forwards CreateFavourite parameters to goToCreateFavourite on the
 * pairing coordinator and returns once that call does.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import app.navigation5.PairingCoordinatorImpl as BookingFlowControllerImpl

class GoToCreateFavouriteRef2(
	// Fields
	private val receiver: BookingFlowControllerImpl,
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
	override fun invoke(params: DomainNavigationParams.CreateFavourite) {
		receiver.goToCreateFavourite(params)
	}
}
