/*
 * Exposes receiver.dismiss() as a plain no-argument callback that runs the call synchronously.
 */
package app.booking.bindings

import app.favourites.flow.ManageFavouritesRouter as ManageFavouritesViewImpl

class DismissFavouriteRef2(
	// Fields
	private val receiver: ManageFavouritesViewImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.dismiss()
	}
}
