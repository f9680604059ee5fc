/*
 * A numeric rating score paired with an optional text comment.
 */
package booking.model

data class DomainRating(
    val rating: Float,
    val comment: String?
)
