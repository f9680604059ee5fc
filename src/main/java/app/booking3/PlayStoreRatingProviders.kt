package app.booking3

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.GoToStoreRef
import app.navigation5.ElnoViaCoordinator
import app.rating.RatingPromptRepositoryImpl
import app.rating2.PlayStoreRatingViewModel
import dialogs.DialogViewModelModule

/**
 * Builds the store rating prompt shown after a ride.
 */
object PlayStoreRatingProviders {
    /**
     * The prompt's answers are kept in [ratings]; going to the store goes through the ride
     * coordinator.
     */
    @JvmStatic
    fun providePlayStoreRatingViewModel(
        module: DialogViewModelModule,
        application: Application,
        ratings: RatingPromptRepositoryImpl,
        rideEvents: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator,
    ): PlayStoreRatingViewModel =
        PlayStoreRatingViewModel(application, ratings, GoToStoreRef(coordinator), rideEvents)
}
