/*
 * Fetches a fare for a booking in three stages: the injected mapper turns the booking into a
 * request body, the fare API is called with that body, and the returned fare is checked for
 * eligibility. Each stage can end the call with its own Failure message. Only a fare that passes
 * all three stages comes back as Success.
 */
package mirito

import app.eligibility.FareValidatorImpl as r2_2
import app.error.AppError
import booking.model.DomainBooking
import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare.api.FareApi
import fare.data.FareApiImpl
import domain.fare.Fare
import app.eligibility.EligibilityChecker
import state.Result

class MiriToUseCaseImpl(
        fareApiImpl: FareApiImpl,
        fareValidatorImpl: r2_2,
        mapper: @JvmSuppressWildcards (DomainBooking) -> FetchFareRequestBody?,
):
    MiriToUseCase {

    private val fareApi: FareApi = fareApiImpl

    private val fareValidator: EligibilityChecker = fareValidatorImpl

    private val requestMapper : (DomainBooking) -> FetchFareRequestBody? = mapper


    override suspend fun fetchFare(booking: DomainBooking): Result<Fare> {
        val body = requestMapper(booking)
        // A null body means the mapper could not build a request, so the API is never called.
        if (body == null) {
            return Result.Failure(AppError("Unable to map input data to a valid request body"))
        }

        return when (val fare = fareApi.fetchFare(body)) {
            is Result.Success -> {
                when (fareValidator.isEligible(fare.data)) {
                    true -> {
                        Result.Success(fare.data)
                    }
                    false -> {
                        Result.Failure(AppError("Fare is invalid."))
                    }
                }
            }
            else -> {
                // Any non-success result from the API is replaced by this generic message, so the
                // API's own error is not passed on.
                Result.Failure(AppError("Problem fetching fare estimation"))
            }
        }
    }
}
