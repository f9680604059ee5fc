/*
 * Looks up a search result by id and, only when it is a favourite, passes its favourite to the
 * receiver's onFavouriteSelected callback.
 */
package app.booking.address

import autocomplete.FavouriteAddress as FavouriteResult

class ActionsSelectedFunction(private val receiver: AddressViewModel) : (String) -> Unit {
    override fun invoke(selectedListItemId: String) {
        when (val item = receiver.findSearchResultById(selectedListItemId)) {
            is FavouriteResult -> {
                receiver.onFavouriteSelected?.invoke(item.favourite)
            }
            else -> Unit
        }
    }
}
