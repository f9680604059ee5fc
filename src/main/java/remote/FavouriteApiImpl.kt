package remote

import app.booking.mapping.FavouriteTypeMapper
import app.error.AppError
import app.favourites.FavouritesData
import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.BelroNexApiErrorResponse
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourite.FavouriteApi
import geo.Coordinates
import retrofit2.Response
import state.Result
import state.Status

/**
 * Calls the favourites endpoints and turns their answers into the app's results. A backend error
 * keeps its first error's code, so callers can tell e.g. the favourite limit apart.
 */
class FavouriteApiImpl(private val apiCaller: ApiCaller<FavouritesService>) : FavouriteApi {

    /**
     * A success with a null body is an Error, not empty data. Each slot passes its own type as the
     * fallback, and a missing slot or custom list stays null, so a body with only home gives
     * FavouritesData(home, null, null).
     */
    override suspend fun fetchFavourites(): Result<FavouritesData> =
        when (val result = apiCaller.safeExecute { apiCaller.service.fetchFavourites() }) {
            is ApiResult.Success -> result.body?.let { body ->
                Result.Success(
                    FavouritesData(
                        home = body.home?.toDomainFavourite(DomainFavouriteType.HOME),
                        work = body.work?.toDomainFavourite(DomainFavouriteType.WORK),
                        favourites = body.customs?.map { it.toDomainFavourite(DomainFavouriteType.CUSTOM) },
                    )
                )
            } ?: Result.Error(AppError("network error - unexpected null response body"))
            is ApiResult.HttpError -> Result.Error(result.errorBody.toAppError())
            is ApiResult.ExceptionError -> Result.Error(result.toAppError("unable to fetch favourites"))
        }

    /**
     * Create, update and delete differ only in the service call and the failure text, and that
     * text reaches the message only when the call throws.
     */
    override suspend fun createFavourite(body: FavouriteRequestBody): Status =
        execute("unable to create favourite") { apiCaller.service.createFavourite(body) }

    override suspend fun updateFavourite(favouriteId: String, body: FavouriteRequestBody): Status =
        execute("unable to update favourite") { apiCaller.service.updateFavourite(favouriteId, body) }

    override suspend fun deleteFavourite(favouriteId: String): Status =
        execute("unable to delete favourite") { apiCaller.service.deleteFavourite(favouriteId) }

    /**
     * Runs a call whose answer has no body: any success is Status.Empty.
     */
    private suspend fun execute(failure: String, call: suspend () -> Response<Void>): Status =
        when (val result = apiCaller.safeExecute(call)) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.HttpError -> Status.Error(result.errorBody.toAppError())
            is ApiResult.ExceptionError -> Status.Error(result.toAppError(failure))
        }

    /**
     * Only the first entry of the error list is kept; a null or empty list gives an AppError with
     * just a generic message.
     */
    private fun BelroNexApiErrorResponse.toAppError(): AppError =
        errors?.firstOrNull()?.let {
            AppError(
                message = it.message,
                code = it.code,
                id = it.id,
                details = it.details,
                httpStatusCode = it.httpStatusCode,
                displayTitle = it.displayTitle,
                displayMessage = it.displayMessage,
            )
        } ?: AppError("network error - empty error body")

    /**
     * For example, the failure text "unable to delete favourite" gives the message "network error
     * - unable to delete favourite", with the exception's message as details and the result's code
     * as the status code.
     */
    private fun ApiResult.ExceptionError<*>.toAppError(failure: String): AppError =
        AppError(message = "network error - $failure", details = exception.message, httpStatusCode = code)

    /**
     * A favourite whose address has both coordinates gets them; the slot it came in gives the
     * type when the backend sends none.
     */
    private fun Favourite.toDomainFavourite(slotType: DomainFavouriteType): DomainFavourite =
        DomainFavourite(
            id = id,
            name = name,
            address = DomainAddress(
                description = address,
                coordinates = if (latitude != null && longitude != null) Coordinates(latitude, longitude) else null,
                types = locationTypes,
            ),
            type = type?.let { FavouriteTypeMapper.map(it) } ?: slotType,
        )
}
