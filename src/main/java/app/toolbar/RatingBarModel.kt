/*
 * Rating bar state: the current rating, the star count, and a callback that receives the new
 * rating.
 */
package app.toolbar

data class RatingBarModel(
    val rating: Float,
    val numStars: Int,
    val onRatingChanged: (rating: Float) -> Unit
)
