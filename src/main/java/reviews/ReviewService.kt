package reviews

import booking.model.DomainRatingFeedback
import ratings.RatingsNetworkDataSource
import repository.RatingsRepository
import state.Result

/**
 * The feedback options a passenger can tick when rating a ride, as the backend lists them for a
 * fleet and a language. It answers as the backend's ratings repository, so a rating screen's
 * feedback source reads its options through it.
 */
class ReviewService(
    private val ratingsDataSource: RatingsNetworkDataSource
) : RatingsRepository by ratingsDataSource {

    /** The options of fleet [fleetId] in language [lang], or the failure of the backend call. */
    suspend fun feedbackOptions(fleetId: String, lang: String): Result<List<DomainRatingFeedback>> =
        ratingsDataSource.fetchRatingFeedbacks(fleetId, lang)
}
