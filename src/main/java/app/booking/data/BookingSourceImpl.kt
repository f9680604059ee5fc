package app.booking.data

import app.booking.source.BookingSource
import app.favourites.FavouritesData
import favourite.FavouriteApi
import state.Result

/**
 * Reads the favourites from the backend and keeps home, work and at most `limit` of the others;
 * a failure is handed on as it came.
 */
class BookingSourceImpl(private val api: FavouriteApi) : BookingSource {

    override suspend fun fetch(limit: Int): Result<FavouritesData> =
        when (val result = api.fetchFavourites()) {
            is Result.Success -> Result.Success(result.data.copy(favourites = result.data.favourites?.take(limit)))
            is Result.Failure -> result
        }
}
