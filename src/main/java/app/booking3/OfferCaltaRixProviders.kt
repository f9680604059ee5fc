package app.booking3

import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.BookingDateTimeController
import app.booking.bindings.OnCaltaRixDismissedFunction
import app.booking.bindings.OnCaltaRixSubmittedFunction
import app.booking.bindings.UiStateViewModelInitializer
import app.booking.fetch.BookingFetcherImpl
import app.caltarix.FlightInfoMapper
import app.caltarix.OfferCaltaRixViewModel
import app.configuration.ConfigurationRepository
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.booking.bindings.EndTripAltRef
import app.history3.ActiveBookingsViewModel
import app.history3.BookingsViewModel
import app.history3.UpcomingBookingsViewModel
import app.rides.tabs.RidesViewModel
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import datetime.DateTimeProvider
import dialogs.DialogViewModelModule
import flightnumber.SaveNotPlacedBookingFlightInfoUseCase
import history.navigation.HistoryCoordinatorImpl
import offer.OfferViewModelImpl
import util.ResultUtils
import validation.EmailValidatorImpl

/**
 * Builds the history list and the flight tracker step of the offer screen.
 */
object OfferCaltaRixProviders {
    /**
     * The history list shows the past, upcoming and active bookings as three tabs; closing it
     * ends the history flow through its coordinator.
     */
    @JvmStatic
    fun provideHistoryListViewModel(
        module: AccountViewModelModule,
        application: Application,
        pastBookings: BookingsViewModel,
        upcomingBookings: UpcomingBookingsViewModel,
        activeBookings: ActiveBookingsViewModel,
        coordinator: HistoryCoordinatorImpl,
    ): RidesViewModel =
        RidesViewModel(application, pastBookings, upcomingBookings, activeBookings, EndTripAltRef(coordinator))

    /**
     * Saved flight info is reported to the offer view model that the current activity holds, so
     * the step and the offer screen share one instance; the date picker and the dismiss go through
     * the booking coordinator.
     */
    @JvmStatic
    fun provideOfferCaltaRixViewModel(
        module: DialogViewModelModule,
        application: Application,
        uiUtils: UiUtils,
        emailValidator: EmailValidatorImpl,
        saveFlightInfo: SaveNotPlacedBookingFlightInfoUseCase,
        dateTimeProvider: DateTimeProvider,
        flightInfoMapper: FlightInfoMapper,
        bookingFetcher: BookingFetcherImpl,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        offerFactory: ViewModelFactory<OfferViewModelImpl>,
        activityTracker: ActivityLifecycleTracker,
        resultUtils: ResultUtils,
        configurationRepository: ConfigurationRepository,
    ): OfferCaltaRixViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The offer flight tracker step needs the activity that holds its offer"
        }
        val offer = UiStateViewModelInitializer(activity, offerFactory).invoke()
        val dateController: BookingDateTimeController = coordinator
        return OfferCaltaRixViewModel(
            application,
            configurationRepository,
            analytics,
            dateTimeProvider,
            flightInfoMapper,
            bookingFetcher,
            emailValidator,
            resultUtils,
            saveFlightInfo,
            uiUtils,
            { selected -> dateController.goToDatePicker(selected, null) },
            OnCaltaRixSubmittedFunction(offer),
            OnCaltaRixDismissedFunction(coordinator),
        )
    }
}
