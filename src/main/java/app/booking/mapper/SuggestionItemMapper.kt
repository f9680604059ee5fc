/*
 * Maps each address-suggestion model to a list row model. Headers become HeaderCellModels, and
 * pin, favourite and address suggestions go through createListItem. Empty favourite slots become
 * add-favourite rows whose click reports the favourite type. Any other SuggestionModel subtype
 * yields null, so callers must handle null rows. Suggestion rows carry a numeric type that tells
 * them apart: 1 for filled items, 2 for empty home or work slots, 3 for an empty custom slot.
 */
package app.booking.mapper

import android.app.Application
import androidx.annotation.DrawableRes
import app.address.model.AddressItemHeaderModel
import app.address.model.AddressItemSuggestionModel
import evlarel.CellModel
import evlarel.HeaderCellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.util.UUID
import suggestions.AddressSuggestion
import suggestions.EmptyFavouriteSuggestion
import suggestions.FavouriteSuggestion
import suggestions.HeaderSuggestion
import suggestions.PinSuggestion
import suggestions.SuggestionModel

fun createSuggestionItem(
  context: Application,
  model: SuggestionModel,
  onItemClick: (String) -> Unit,
  onFavouriteTypeClick: (DomainFavouriteType) -> Unit,
  onMoreClick: (String) -> Unit
) =
  when (model) {
    is HeaderSuggestion ->
      AddressItemHeaderModel(
        cell =
          HeaderCellModel(
            column1 =
              when (model.headerType) {
                // Each header type maps to its own section label, and the second column is left
                // null.
                HeaderSuggestion.Type.SUGGESTIONS ->
                  context.getString(R.string.addresses_screen_label_suggestions)
                HeaderSuggestion.Type.FAVOURITES ->
                  context.getString(R.string.favourites_label)
                HeaderSuggestion.Type.RECENTS ->
                  context.getString(R.string.recents_label)
              },
            column2 = null,
          ))
    is PinSuggestion ->
      createListItem(
        itemId = model.id,
        iconRes = R.drawable.ic_map_pin,
        title = model.address.description,
        subtitle = null,
        onClick = onItemClick,
        onMoreClick = null)
    is FavouriteSuggestion ->
      createListItem(
        itemId = model.id,
        iconRes = R.drawable.ic_bookmark,
        title =
          with(model.favourite) {
            // Home and work favourites show a fixed label, while custom ones show the name stored
            // on the favourite. Favourite rows are the only ones given onMoreClick, so only they
            // get the trailing more icon.
            when (type) {
              DomainFavouriteType.HOME -> context.getString(R.string.favourite_display_name_home)
              DomainFavouriteType.WORK -> context.getString(R.string.favourite_display_name_work)
              DomainFavouriteType.CUSTOM -> name
            }
          },
        subtitle = model.favourite.address.description,
        onClick = onItemClick,
        onMoreClick = onMoreClick)
    is AddressSuggestion ->
      createListItem(
        itemId = model.id,
        iconRes = R.drawable.ic_map_pin,
        title = model.suggestion.address.description,
        subtitle = null,
        onClick = onItemClick,
        onMoreClick = null)
    is EmptyFavouriteSuggestion ->
      AddressItemSuggestionModel(
        id = UUID.randomUUID().toString(),
        cell =
          CellModel(
            title =
              when (model.type) {
                // An empty slot has no id of its own, so each call gives the row a fresh random
                // UUID. The title invites the user to fill the slot, and custom slots get no
                // subtitle.
                DomainFavouriteType.HOME -> context.getString(R.string.favourite_empty_state_title_home)
                DomainFavouriteType.WORK -> context.getString(R.string.favourite_empty_state_title_work)
                DomainFavouriteType.CUSTOM -> context.getString(R.string.add_favourite_pick_destination_label)
              },
            subtitle =
              when (model.type) {
                DomainFavouriteType.HOME ->
                  context.getString(R.string.favourite_empty_state_subtitle_home)
                DomainFavouriteType.WORK ->
                  context.getString(R.string.favourite_empty_state_subtitle_work)
                DomainFavouriteType.CUSTOM -> null
              },
            startIcon = IconModel(R.drawable.ic_plus_circle),
            onClick = FavouriteTypeCallback(onFavouriteTypeClick, model.type)),
        type =
          when (model.type) {
            // Empty home and work slots get type 2 and an empty custom slot gets type 3, separate
            // from the type 1 that createListItem gives filled rows.
            DomainFavouriteType.HOME, DomainFavouriteType.WORK -> 2
            DomainFavouriteType.CUSTOM -> 3
          },
      )
    else -> null
  }

/**
 * Builds one filled suggestion row with type 1. Both the row click and the more icon report the
 * row's itemId, and the more icon appears only when onMoreClick is non-null.
 */
fun createListItem(
  itemId: String,
  @DrawableRes iconRes: Int,
  title: String?,
  subtitle: String?,
  onClick: (String) -> Unit,
  onMoreClick: ((String) -> Unit)?
) =
  AddressItemSuggestionModel(
    id = itemId,
    cell =
      CellModel(
        title = title,
        subtitle = subtitle,
        startIcon = IconModel(iconRes),
        endIcon =
          onMoreClick?.let {
            IconModel(
              com.apcurium.MK.ACTaxi.R.drawable.ic_more_vertical,
              onClick = { onMoreClick(itemId) })
          },
        onClick = { onClick(itemId) }),
    type = 1)
