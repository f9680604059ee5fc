/*
 * A one-argument callback that hands a nullable DomainFavouriteType straight to
 * goToEditFavouriteAddress, passing a null argument through unchanged.
 */
package app.booking.bindings

class EditFavouriteAddressRef(
    private val receiver: app.favourites.flow.FavouritesView,
) : Function1<com.belronex.core.domain.model.favourites.DomainFavouriteType?, Unit> {

    override operator fun invoke(p1: com.belronex.core.domain.model.favourites.DomainFavouriteType?) = receiver.goToEditFavouriteAddress(p1)
}
