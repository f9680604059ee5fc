/*
 * Contract for submitting a booking rating with optional comment and feedback, reporting the
 * outcome as a Status.
 */
package domain.rating

import state.Status

interface CreateBookingRatingUseCase {
    suspend fun createRating(
        bookingId: String,
        rating: Float,
        comment: String?,
        tags: List<String>,
        feedback: String?,
    ): Status
}
