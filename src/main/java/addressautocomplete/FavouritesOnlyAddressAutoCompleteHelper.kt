/*
 * Narrows autocomplete to favourites: only a favourites source is passed, so searches and recents
 * come back empty. The override lists just the home and work entries, without a header or a custom
 * item.
 */
package addressautocomplete

import app.autocomplete.AutoCompleteItem
import app.booking3.BookingLoaderImpl
import app.favourites.FavouritesData
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouritesOnlyAddressAutoCompleteHelper(
    favouritesSource: BookingLoaderImpl
) : DefaultAddressAutoCompleteHelper(
    favouritesSource = favouritesSource
) {
    override fun buildFavouriteItems(favourites: FavouritesData?): List<AutoCompleteItem> = buildList {
        val home = favourites?.home
        val work = favourites?.work
        add(home.toFavouriteItem(DomainFavouriteType.HOME))
        add(work.toFavouriteItem(DomainFavouriteType.WORK))
    }
}
