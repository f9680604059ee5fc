package app.booking.mapper

import android.app.Application
import app.address.model.Suggestion2
import autocomplete.FavouriteAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * The row of a saved favourite on the pickup screen, drawn as the address search draws a
 * favourite: a tap calls [itemSelected] with the favourite's id, its "more" icon calls
 * [favouriteActionsSelected] with the id. A favourite without an id cannot be chosen and gets no
 * row.
 */
fun mapFavourite(
    context: Application,
    favourite: DomainFavourite,
    itemSelected: (String) -> Unit,
    addFavourite: (DomainFavouriteType) -> Unit,
    favouriteActionsSelected: (String) -> Unit,
): Suggestion2? {
    val id = favourite.id ?: return null
    return SuggestionItemMapper.createSuggestionItem(
        context,
        FavouriteAddress(id = id, favourite = favourite),
        itemSelected,
        addFavourite,
        actions = favouriteActionsSelected,
    )
}
