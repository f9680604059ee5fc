package favourites

import app.favourites.FavouritesData
import com.belronex.core.domain.model.favourites.DomainFavourite
import state.Result
import state.Status

/**
 * The user's favourites, kept in memory after the first load.
 */
interface FavouriteRepository {
    /**
     * The favourites whose name or address contains the query (all of them for an empty query).
     * Without forceRefresh the copy in memory is used when there is one.
     */
    suspend fun loadFavourites(forceRefresh: Boolean, query: String): Result<FavouritesData>

    suspend fun updateFavourite(favourite: DomainFavourite): Status

    suspend fun deleteFavourite(favouriteId: String): Status
}
