/*
 * Calling this no-argument callback forwards to onBackFromConfirmFavourite on the held
 * FavouritesView.
 */
package app.booking.bindings

class BackFromConfirmFavouriteRef(
    private val receiver: app.favourites.flow.FavouritesView,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onBackFromConfirmFavourite()
}
