package suggestions

import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * A favourite slot of [type] the user has not filled yet; tapping it starts adding that favourite.
 */
data class EmptyFavouriteSuggestion(val type: DomainFavouriteType) : SuggestionModel
