package favourite

import app.favourites.FavouritesData
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import state.Result
import state.Status

/**
 * The favourites of the backend; failures come back as values, never thrown.
 */
interface FavouriteApi {
    suspend fun fetchFavourites(): Result<FavouritesData>
    suspend fun createFavourite(body: FavouriteRequestBody): Status
    suspend fun updateFavourite(favouriteId: String, body: FavouriteRequestBody): Status
    suspend fun deleteFavourite(favouriteId: String): Status
}
