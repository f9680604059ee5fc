/*
 * A feedback entry's text paired with its identifier.
 */
package booking.model

data class DomainRatingFeedback(
    val text: String,
    val id: String
)
