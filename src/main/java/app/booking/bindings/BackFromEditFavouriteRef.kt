/*
 * Forwards each invocation to onBackFromEditFavourite on the stored FavouritesView.
 */
package app.booking.bindings

class BackFromEditFavouriteRef(
    private val receiver: app.favourites.flow.FavouritesView,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onBackFromEditFavourite()
}
