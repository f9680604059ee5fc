package app.autocomplete

import app.recents.DomainRecent
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * One row of the address drop-down.
 */
sealed interface AutoCompleteItem

/**
 * The title row of a section; [section] tells which: 1 search suggestions, 2 favourites, 3 recent
 * addresses.
 */
data class SectionHeader(val section: Int) : AutoCompleteItem

/**
 * A suggestion of the address search; [id] fetches its details when it is chosen.
 */
data class AddressSuggestion(val id: String, val address: DomainAddress) : AutoCompleteItem

/**
 * One of the user's saved favourites.
 */
data class FavouriteItem(val id: String, val favourite: DomainFavourite) : AutoCompleteItem

/**
 * A favourite slot not set up yet: choosing it sets up a favourite of [type].
 */
data class FavouriteSetupItem(val type: DomainFavouriteType) : AutoCompleteItem

/**
 * An address the user went to recently.
 */
data class RecentSuggestion(val id: String, val recent: DomainRecent) : AutoCompleteItem
