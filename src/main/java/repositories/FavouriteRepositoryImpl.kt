/*
 * A load is answered from the cached FavouritesData unless forceRefresh is set. The query filters
 * only the returned copy, so the cache always holds the full answer. Update and delete clear the
 * cache only on Status.Empty; a failed change keeps it.
 */
package repositories

import app.booking.mapping.FavouriteTypeMapper
import app.favourites.FavouritesData
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourite.FavouriteApi
import favourites.FavouriteRepository
import remote.FavouriteApiImpl
import state.Result
import state.Status

/**
 * Loads favourites from the API and keeps the last answer; a change sent to the API drops the
 * copy so the next load reads them again.
 */
class FavouriteRepositoryImpl(favouriteApi: FavouriteApiImpl) : FavouriteRepository {

    private val favouriteApi: FavouriteApi = favouriteApi

    /**
     * Volatile makes a new value visible across threads, but there is no lock, so two loads at
     * once may both fetch and the last write is the one kept.
     */
    @Volatile
    private var cached: FavouritesData? = null

    override suspend fun loadFavourites(forceRefresh: Boolean, query: String): Result<FavouritesData> {
        // takeUnless yields null when forceRefresh is true, which falls through to the fetch; a
        // fetch error is returned as it is and leaves the cache unchanged.
        val favourites = cached.takeUnless { forceRefresh }
            ?: when (val result = favouriteApi.fetchFavourites()) {
                is Result.Success -> result.data.also { cached = it }
                is Result.Error -> return result
            }
        return Result.Success(favourites.filteredBy(query))
    }

    override suspend fun updateFavourite(favourite: DomainFavourite): Status {
        // A favourite without an id fails here before any call is made.
        val id = favourite.id ?: return Status.Error(app.error.AppError("Unable to update a favourite without an id."))
        val body = FavouriteRequestBody(
            name = favourite.name,
            type = FavouriteTypeMapper.map(favourite.type),
            address = favourite.address.description,
            latitude = favourite.address.coordinates?.latitude,
            longitude = favourite.address.coordinates?.longitude,
            locationTypes = favourite.address.types,
        )
        return favouriteApi.updateFavourite(id, body).also { if (it is Status.Empty) cached = null }
    }

    override suspend fun deleteFavourite(favouriteId: String): Status =
        favouriteApi.deleteFavourite(favouriteId).also { if (it is Status.Empty) cached = null }

    private fun FavouritesData.filteredBy(query: String): FavouritesData {
        if (query.isBlank()) return this
        // A case-insensitive substring of the name or the address description counts as a match,
        // and a null one never matches, so the query "ho" matches a favourite named Home.
        fun DomainFavourite.matches() =
            name?.contains(query, ignoreCase = true) == true ||
                address.description?.contains(query, ignoreCase = true) == true
        return FavouritesData(
            home = home?.takeIf { it.matches() },
            work = work?.takeIf { it.matches() },
            favourites = favourites?.filter { it.matches() },
        )
    }
}
