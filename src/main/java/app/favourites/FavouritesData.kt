package app.favourites

import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * The user's favourites: at most one home and one work address, and the custom ones.
 */
data class FavouritesData(
    val home: DomainFavourite? = null,
    val work: DomainFavourite? = null,
    val favourites: List<DomainFavourite>? = null,
) {
    /**
     * All favourites in one list: home, then work, then the custom ones.
     */
    val list: List<DomainFavourite>
        get() = listOfNotNull(home, work) + favourites.orEmpty()
}
