/*
 * On dismissal, records the rating prompt as shown in the store.
 */
package app.rating2

class PlayStoreRatingOnDismiss(
    private val viewModel: RatingViewModel
) {
    suspend operator fun invoke() {
        viewModel.ratingStore.markPromptShown()
    }
}
