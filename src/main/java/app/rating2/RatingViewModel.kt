/*
 * Base for rating-prompt view models. It exposes the prompt store through its interface and
 * goToStore as a suspend function, which the PlayStoreRating action classes call. The three action
 * hooks are left abstract for subclasses.
 */
package app.rating2

import android.app.Application
import app.rating.RatingPromptRepository
import app.rating.RatingPromptRepositoryImpl
import app.booking.bindings.GoToStoreRef
import app.ui.ScreenViewModel

abstract class RatingViewModel(
    application: Application,
    ratingStore: RatingPromptRepositoryImpl,
    goToStore: GoToStoreRef
) : ScreenViewModel(application) {
    val ratingStore: RatingPromptRepository = ratingStore
    val goToStore: suspend () -> Unit = goToStore

    abstract fun onPositiveAction()
    abstract fun onNegativeAction()
    abstract fun onNeutralAction()
}
