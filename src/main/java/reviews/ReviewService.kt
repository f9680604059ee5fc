package reviews

import booking.model.DomainRatingFeedback
import ratings.RatingsNetworkDataSource
import state.Result

/**
 * The feedback options a passenger can tick when rating a ride, as the backend lists them for a
 * fleet and a language.
 */
class ReviewService(
    private val ratingsDataSource: RatingsNetworkDataSource
) {

    /** The options of fleet [fleetId] in language [lang], or the failure of the backend call. */
    suspend fun feedbackOptions(fleetId: String, lang: String): Result<List<DomainRatingFeedback>> =
        ratingsDataSource.fetchRatingFeedbacks(fleetId, lang)
}
