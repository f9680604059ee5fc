/*
 * A callback that takes EditFavourite parameters and forwards them unchanged to
 * receiver.goToEditFavourite, returning once that call finishes.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import app.favourites.flow.ManageFavouritesRouter as ManageFavouritesViewImpl

class GoToEditFavouriteRef(
	// Fields
	private val receiver: ManageFavouritesViewImpl,
) : Function1<DomainNavigationParams.EditFavourite, Unit> {
	override fun invoke(params: DomainNavigationParams.EditFavourite) {
		receiver.goToEditFavourite(params)
	}
}
