package repository

import booking.model.DomainRatingFeedback
import com.belronex.core.data.model.ratings.CreateRatingRequestBody
import state.Result
import state.Status

/**
 * The backend's booking ratings: sending a rating, and the feedback options a fleet offers.
 */
interface RatingsRepository {

    /** Sends the rating [body] for booking [bookingId]; an error when it is not accepted. */
    suspend fun createBookingRating(bookingId: String, body: CreateRatingRequestBody): Status

    /** The feedback options of fleet [fleetId] in language [lang], or a failure. */
    suspend fun fetchRatingFeedbacks(fleetId: String, lang: String): Result<List<DomainRatingFeedback>>
}
