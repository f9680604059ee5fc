/*
 * Opens the store listing first, then records the prompt as accepted.
 */
package app.rating2

class PlayStoreRatingPositiveAction(
    private val viewModel: RatingViewModel
) {
    suspend operator fun invoke() {
        viewModel.goToStore()
        viewModel.ratingStore.acceptRatingPrompt()
    }
}
