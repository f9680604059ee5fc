/*
 * A callback that takes a CreateFavourite value and hands it unchanged to
 * receiver.openAddFavourite, synchronously and without any checks of its own.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import app.favourites.flow.ManageFavouritesRouter as ManageFavouritesViewImpl

class GoToCreateFavouriteFavRef(
	// Fields
	private val receiver: ManageFavouritesViewImpl,
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
	override fun invoke(params: DomainNavigationParams.CreateFavourite) {
		receiver.openAddFavourite(params)
	}
}
