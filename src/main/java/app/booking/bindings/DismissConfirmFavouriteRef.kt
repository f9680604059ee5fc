/*
 * Calls dismiss on the held FavouritesView whenever this no-argument callback is invoked.
 */
package app.booking.bindings

class DismissConfirmFavouriteRef(
    private val receiver: app.favourites.flow.FavouritesView,
) : Function0<Unit> {

    override operator fun invoke() = receiver.dismiss()
}
