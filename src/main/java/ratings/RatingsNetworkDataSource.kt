/*
 * Implements RatingsRepository over ApiCaller-wrapped RatingsApi calls, running each request
 * through safeExecute and mapping the ApiResult. Posting a rating gives a Status, and fetching
 * feedbacks gives a Result of domain feedback items. Failures go through ErrorMapper, and any
 * other outcome becomes an AppError with a fixed message.
 */
package ratings

import app.error.AppError
import app.util.ApiCaller
import app.util.ApiResult

import booking.model.DomainRatingFeedback as RatingFeedback2

import com.belronex.core.data.model.ratings.CreateRatingRequestBody

import app.image.ErrorMapper

import state.Result
import state.Status

import repository.RatingsRepository

class RatingsNetworkDataSource(
    private val api: ApiCaller<RatingsApi>,
) : RatingsRepository {

    override suspend fun createBookingRating(bookingId: String, body: CreateRatingRequestBody): Status =
        when (val result = api.safeExecute {
            api.service.createBookingRating(bookingId, body)
        }) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(
                ErrorMapper.toAppError(result.error),
            )
            else -> Status.Error(
                AppError("network error - unable to create booking rating"),
            )
        }

    /**
     * Feedback items lacking text or value are dropped, and a null body gives an empty list. For
     * example, three feedbacks with one missing its value yield two items.
     */
    override suspend fun fetchRatingFeedbacks(fleetId: String, lang: String): Result<List<RatingFeedback2>> =
        when (val result = api.safeExecute {
            // Parameters arrive as fleetId then lang, but the service takes lang first, so they
            // are passed in swapped order.
            api.service.fetchRatingFeedbacks(lang, fleetId)
        }) {
            is ApiResult.Success -> Result.Success(
                result.data?.mapNotNull { feedback ->
                    if (feedback.text != null && feedback.value != null)
                        RatingFeedback2(feedback.text, feedback.value)
                    else
                        null
                } ?: emptyList()
            )
            is ApiResult.Failure -> Result.Failure(
                ErrorMapper.toAppError(result.error),
            )
            else -> Result.Failure(
                AppError("network error - unable to create booking rating"),
            )
        }

}
