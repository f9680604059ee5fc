package app.booking.mapper

import android.app.Application
import app.address.model.AddressItemSuggestionModel
import app.address.model.Suggestion2
import autocomplete.AddressSuggestion
import autocomplete.EmptyFavouriteAddress
import autocomplete.FavouriteAddress
import autocomplete.RecentAddress
import autocomplete.SuggestionAddress
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import evlarel.CellModel
import evlarel.IconModel
import suggestions.EmptyFavouriteSuggestion

/**
 * Turns the results of an address search into the rows of the search screen's list. Every row is
 * a regular list row (view type 1) whose tap reports the result's id.
 */
object SuggestionItemMapper {

    /**
     * The row for [item]. A tap calls [onClick] with the item's id; a favourite's row gets a
     * "more" icon that calls [actions] with the id when [actions] is given. An empty favourite
     * slot's row calls [onAddFavourite] with the slot's type.
     */
    fun createSuggestionItem(
        context: Application,
        item: AddressSuggestion,
        onClick: (String) -> Unit,
        onAddFavourite: (DomainFavouriteType) -> Unit,
        actions: ((String) -> Unit)? = null,
    ): Suggestion2? =
        when (item) {
            is SuggestionAddress -> row(
                id = item.id,
                iconRes = R.drawable.ic_map_pin,
                title = item.address.description.orEmpty(),
                subtitle = null,
                onClick = onClick,
                onMoreClick = null,
            )

            is FavouriteAddress -> row(
                id = item.id,
                iconRes = R.drawable.ic_bookmark,
                // Home and work show their fixed label; a custom favourite shows its own name.
                title = when (item.favourite.type) {
                    DomainFavouriteType.HOME -> context.getString(R.string.favourite_display_name_home)
                    DomainFavouriteType.WORK -> context.getString(R.string.favourite_display_name_work)
                    DomainFavouriteType.CUSTOM -> item.favourite.name.orEmpty()
                },
                subtitle = item.favourite.address.description,
                onClick = onClick,
                onMoreClick = actions,
            )

            is RecentAddress -> row(
                id = item.id,
                iconRes = R.drawable.ic_clock,
                title = item.address.address.description.orEmpty(),
                subtitle = null,
                onClick = onClick,
                onMoreClick = null,
            )

            is EmptyFavouriteAddress ->
                app.booking.mapper.createSuggestionItem(context, EmptyFavouriteSuggestion(item.type), onClick, onAddFavourite, onClick) as Suggestion2?
        }

    private fun row(
        id: String,
        iconRes: Int,
        title: String,
        subtitle: String?,
        onClick: (String) -> Unit,
        onMoreClick: ((String) -> Unit)?,
    ): Suggestion2 =
        AddressItemSuggestionModel(
            id = id,
            cell = CellModel(
                id = id,
                title = title,
                subtitle = subtitle,
                startIcon = IconModel(iconRes),
                endIcon = onMoreClick?.let { IconModel(R.drawable.ic_more_vertical, onClick = { it(id) }) },
                onClick = { onClick(id) },
            ),
            type = 1,
        )
}
