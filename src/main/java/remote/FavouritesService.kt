/*
 * Retrofit declarations of the favourites endpoints. Each returns a Response, so a non-2xx answer
 * comes back as a value for ApiCaller to sort instead of being thrown, and only the fetch carries
 * a body.
 */
package remote

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FetchFavouritesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The backend's favourite addresses of the signed-in user.
 */
interface FavouritesService {

    @GET("v1/favorites/me")
    suspend fun fetchFavourites(): Response<FetchFavouritesResponse>

    @POST("v1/favorites")
    suspend fun createFavourite(@Body body: FavouriteRequestBody): Response<Void>

    /**
     * The id fills the {favoriteId} segment, path-encoded by Retrofit.
     */
    @PUT("v1/favorites/{favoriteId}")
    suspend fun updateFavourite(
        @Path("favoriteId") favouriteId: String,
        @Body body: FavouriteRequestBody,
    ): Response<Void>

    @DELETE("v1/favorites/{favoriteId}")
    suspend fun deleteFavourite(@Path("favoriteId") favouriteId: String): Response<Void>
}
