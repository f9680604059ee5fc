package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.CaltaRixDismissedAltRef
import app.booking.bindings.FlightInfoUpdatedOwnerRef
import app.booking.bindings.GoToStoreRef
import app.booking.bindings.GoToTimePickerRef
import app.caltarix.FlightInfoMapper
import app.configuration.ConfigurationRepository
import app.di.PaymentModule
import app.lifecycle.ActivityLifecycleTracker
import app.location.LocationRepository
import app.navigation5.ElnoViaCoordinator
import app.rating.RatingPromptRepositoryImpl
import app.rating2.PlayStoreRatingViewModel
import app.validation.EmailValidatorImpl
import booking.HistoryViewModel
import booking.ServiceListViewModel
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import countries.AvailableCountriesProvider
import dialogs.DialogViewModelModule
import flightnumber.SavePlacedBookingFlightInfoUseCase
import history.navigation.HistoryCoordinatorImpl
import util.ResultUtils

/**
 * Builds the store rating prompt shown after a ride, the country list of the card screens and the
 * flight details step of a prebooking edited from the history.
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

    /**
     * Updated flight details are reported to the history edit view model that the current
     * activity holds; the time picker and dismissing go through the history coordinator.
     */
    @JvmStatic
    fun provideHistoryEditPrebookingCaltaRixViewModel(
        module: AccountViewModelModule,
        application: Application,
        uiUtils: app.formatting.UiUtils,
        emailValidator: EmailValidatorImpl,
        saveFlightInfo: SavePlacedBookingFlightInfoUseCase,
        flightInfoMapper: FlightInfoMapper,
        locationRepository: LocationRepository,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        coordinator: HistoryCoordinatorImpl,
        historyEditPrebookingFactory: ViewModelFactory<HistoryViewModel>,
        activityTracker: ActivityLifecycleTracker,
        resultUtils: ResultUtils,
        configurationRepository: ConfigurationRepository,
    ): ServiceListViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The history flight details step needs the activity that holds its prebooking"
        }
        val historyEdit = ViewModelProvider(activity, historyEditPrebookingFactory)[HistoryViewModel::class.java]
        return ServiceListViewModel(
            application,
            configurationRepository,
            analytics,
            locationRepository,
            flightInfoMapper,
            emailValidator,
            resultUtils,
            saveFlightInfo,
            uiUtils,
            GoToTimePickerRef(coordinator),
            FlightInfoUpdatedOwnerRef(historyEdit),
            CaltaRixDismissedAltRef(coordinator),
        )
    }
}
