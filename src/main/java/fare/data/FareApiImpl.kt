package fare.data

import app.booking.mapping.toMonetaryAmount
import app.error.AppError
import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.fare.FareResponse
import com.belronex.core.data.model.fare.FetchFareRequestBody
import domain.fare.Fare
import domain.fare.FareRange
import domain.fare.FareType
import fare.api.FareApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.Result
import com.belronex.core.data.model.fare.FareType as FareResponseType

/**
 * Fetches a fare from the backend and turns the answer into a [Fare]. Built without arguments it
 * makes its own Retrofit client reading JSON with Gson.
 */
class FareApiImpl(
    private val apiCaller: ApiCaller<FareService> =
        ApiCaller(FareService::class.java, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())),
) : FareApi {

    override suspend fun fetchFare(body: FetchFareRequestBody): Result<Fare> =
        when (val result = apiCaller.safeExecute { apiCaller.service.fetchFare(body) }) {
            is ApiResult.Success -> result.body?.toFare()?.let { Result.Success(it) }
                ?: Result.Failure(AppError("network error - unexpected fare response"))
            is ApiResult.HttpError -> Result.Failure(
                AppError(result.errorBody.errors?.firstOrNull()?.message ?: "network error - unable to fetch fare")
            )
            is ApiResult.ExceptionError -> Result.Failure(
                AppError(message = "network error - unable to fetch fare", details = result.exception.message, httpStatusCode = result.code)
            )
        }

    /**
     * A response without a type cannot be priced, so it maps to null. A range needs both bounds.
     */
    private fun FareResponse.toFare(): Fare? {
        val fareType = when (type) {
            FareResponseType.FIXED_FARE -> FareType.FIXED
            FareResponseType.ESTIMATE -> FareType.ESTIMATED
            FareResponseType.RANGE -> FareType.RANGE
            null -> return null
        }
        val range = if (minimumFare != null && maximumFare != null) FareRange(minimumFare, maximumFare) else null
        return Fare(
            price = price,
            roundedPrice = roundedPrice,
            priceRange = range,
            surgePrice = surgePrice?.toMonetaryAmount(),
            type = fareType,
        )
    }
}
