/*
 * Marks the rating prompt as shown in the view model's store.
 */
package app.rating2

class PlayStoreRatingNegativeAction(
    private val viewModel: RatingViewModel
) {
    suspend operator fun invoke() {
        viewModel.ratingStore.markPromptShown()
    }
}
