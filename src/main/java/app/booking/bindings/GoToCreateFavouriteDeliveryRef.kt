/*
 * Adapts receiver.goToCreateFavourite into a callback that takes a CreateFavourite value and
 * forwards it unchanged; the callback returns nothing and runs synchronously.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import app.navigation5.PlaceDeliveryCoordinator as EditCardRouterImpl

class GoToCreateFavouriteDeliveryRef(
	// Fields
	private val receiver: EditCardRouterImpl,
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
	override fun invoke(params: DomainNavigationParams.CreateFavourite) {
		receiver.goToCreateFavourite(params)
	}
}
