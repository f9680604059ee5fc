/*
 * Wraps FavouritesView.dismiss as a Function0 so it can be passed where a callback is expected.
 */
package app.booking.bindings

class DismissFavouriteRef(
    private val receiver: app.favourites.flow.FavouritesView,
) : Function0<Unit> {

    override operator fun invoke() = receiver.dismiss()
}
