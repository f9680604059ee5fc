package app.booking3

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.GoToStoreRef
import app.di.PaymentModule
import app.navigation5.ElnoViaCoordinator
import app.rating.RatingPromptRepositoryImpl
import app.rating2.PlayStoreRatingViewModel
import countries.AvailableCountriesProvider
import dialogs.DialogViewModelModule

/**
 * Builds the store rating prompt shown after a ride and the country list of the card screens.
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

    /**
     * A new country list provider for each card screen; it lists the device's own country first.
     */
    @JvmStatic
    fun provideCardTokenizer(module: PaymentModule): AvailableCountriesProvider = AvailableCountriesProvider()
}
