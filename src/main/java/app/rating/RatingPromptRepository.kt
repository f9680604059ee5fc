/*
 * Decides whether to show the rating prompt, and records when the user accepts it and when it is
 * shown.
 */
package app.rating

import state.Result
import state.Status

interface RatingPromptRepository {
    fun shouldShowRatingPrompt(currentBookingCount: Int): Result<Boolean>
    fun acceptRatingPrompt(): Status
    fun markPromptShown(): Status
}
