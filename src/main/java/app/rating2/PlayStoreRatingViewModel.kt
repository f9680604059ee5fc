/*
 * View model for the store-rating dialog. Its three action hooks only send app-rating prompt
 * analytics events through trackAsync. The prompt store and goToStore pass straight to
 * RatingViewModel.
 */
package app.rating2

import android.app.Application
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics.events2.AppRatingPromptNoSelected
import app.analytics.events2.AppRatingPromptTriggerSucceeded
import app.analytics.events2.AppRatingPromptYesSelected
import app.ui.trackAsync
import app.booking.bindings.GoToStoreRef
import app.rating.RatingPromptRepositoryImpl

@Suppress("LongParameterList")
class PlayStoreRatingViewModel(
    application: Application,
    ratingStore: RatingPromptRepositoryImpl,
    goToStore: GoToStoreRef,
    navigator: TrackElnoViaAnalyticsEventUseCaseImpl
) : RatingViewModel(application, ratingStore, goToStore)
{
    val navigator: TrackAnalyticsEventUseCase = navigator

    /**
     * The dialog calls this from its No button, which is why it sends the No event.
     */
    override fun onPositiveAction() {
        trackAsync(navigator, AppRatingPromptNoSelected)
    }

    /**
     * The dialog calls this when it is cancelled.
     */
    override fun onNegativeAction() {
        trackAsync(navigator, AppRatingPromptTriggerSucceeded)
    }

    /**
     * The dialog calls this from its Yes button.
     */
    override fun onNeutralAction() {
        trackAsync(navigator, AppRatingPromptYesSelected)
    }
}
