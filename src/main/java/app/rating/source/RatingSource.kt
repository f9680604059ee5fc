package app.rating.source

import app.error.AppError
import booking.model.DomainBooking
import booking.model.DomainRatingFeedback
import repository.RatingsRepository
import state.Result
import java.util.Locale

/**
 * The feedback options the rating screen offers for a booking: those of the booking's fleet, in
 * the device language.
 */
class RatingSource(private val ratingsRepository: RatingsRepository) {

    /**
     * A failure, without asking the backend, when the booking's offer names no fleet.
     */
    suspend fun fetchFeedbackOptions(booking: DomainBooking): Result<List<DomainRatingFeedback>> {
        val fleetId = booking.offer?.fleetId ?: return Result.Failure(AppError("The booking has no fleet"))
        return ratingsRepository.fetchRatingFeedbacks(fleetId, Locale.getDefault().language)
    }
}
