package suggestions

import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * One of the user's favourites offered as a suggestion; [id] finds it again when it is tapped.
 */
data class FavouriteSuggestion(val id: String, val favourite: DomainFavourite) : SuggestionModel
