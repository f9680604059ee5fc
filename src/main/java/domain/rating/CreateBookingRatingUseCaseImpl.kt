/*
 * Sends a booking rating to the network data source. On Status.Empty it appends the booking id to
 * a stored list and returns the save's status. A Status.Error is returned unchanged and nothing is
 * stored.
 */
package domain.rating

import com.belronex.core.data.model.ratings.CreateRatingRequestBody
import domain.store.DataStore
import ratings.RatingsNetworkDataSource
import state.Result as StateResult
import state.Status

class CreateBookingRatingUseCaseImpl(
    private val ratingRepository: RatingsNetworkDataSource,
    private val bookingRatingStore: DataStore<List<String>>,
) : CreateBookingRatingUseCase {

    override suspend fun createRating(
        bookingId: String,
        rating: Float,
        comment: String?,
        tags: List<String>,
        feedback: String?,
    ): Status {
        // A blank comment is sent as null, so "  " becomes null and " ok " becomes "ok".
        val sanitizedComment = comment?.trim()?.ifEmpty { null }
        val body = CreateRatingRequestBody(
            rating = rating,
            comment = sanitizedComment,
            quickFeedbackTags = tags,
            feedbackMessage = feedback,
        )
        return when (val status = ratingRepository.createBookingRating(bookingId = bookingId, body = body)) {
            is Status.Error -> status
            is Status.Empty -> {
                // If the load fails, the list starts empty, so only this booking id gets saved.
                val ratings = when (val loaded = bookingRatingStore.load()) {
                    is StateResult.Success -> loaded.data
                    is StateResult.Failure -> emptyList()
                }.toMutableList()
                // No duplicate check is made, so rating a booking twice adds its id twice.
                ratings.add(bookingId)
                bookingRatingStore.save(ratings)
            }
        }
    }
}
