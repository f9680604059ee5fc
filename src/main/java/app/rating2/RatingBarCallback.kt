/*
 * On each rating change, posts a new five-star RatingBarModel to ratingState. The model's callback
 * is a fresh RatingBarCallback, so later changes repeat this same path.
 */
package app.rating2

import app.toolbar.RatingBarModel

class RatingBarCallback(
    private val viewModel: RatingViewModel2
) : (Float) -> Unit {
    override fun invoke(rating: Float) {
        viewModel.ratingState.postValue(
            RatingBarModel(
                rating = rating,
                numStars = 5,
                RatingBarCallback(viewModel)
            )
        )
    }
}
