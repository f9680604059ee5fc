package fare.api

import com.belronex.core.data.model.fare.FetchFareRequestBody
import domain.fare.Fare
import state.Result

/**
 * Asks the backend for the fare of a trip described by a [FetchFareRequestBody].
 */
interface FareApi {

    suspend fun fetchFare(body: FetchFareRequestBody): Result<Fare>
}
