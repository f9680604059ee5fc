package autocomplete

import app.recents.DomainRecent
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * One row of an address search's results. The [id] finds the row again when it is tapped.
 */
sealed interface AddressSuggestion {
    val id: String
}

/**
 * A suggestion of the address search. Without coordinates its details are fetched by [id] when it
 * is chosen.
 */
data class SuggestionAddress(
    override val id: String,
    val address: DomainAddress,
) : AddressSuggestion

/**
 * One of the user's favourites offered as a result.
 */
data class FavouriteAddress(
    override val id: String,
    val favourite: DomainFavourite,
) : AddressSuggestion

/**
 * An address the user went to recently, offered as a result.
 */
data class RecentAddress(
    override val id: String,
    val address: DomainRecent,
) : AddressSuggestion

/**
 * A favourite slot of [type] the user has not filled yet, offered with the favourites; choosing it
 * starts adding a favourite of that type.
 */
data class EmptyFavouriteAddress(
    override val id: String,
    val type: DomainFavouriteType,
) : AddressSuggestion
