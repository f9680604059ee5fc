package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.formatting.BookingRepository
import app.booking.bindings.BookingFlowViewModelLazy
import app.booking.bindings.DateDismissedRef
import app.booking.bindings.DateSelectedRef2
import app.booking.bindings.FlightInfoUpdatedRef
import app.booking.bindings.CaltaRixDismissedRef
import app.booking.bindings.GoToTimePickerRef2
import app.booking.bindings.GoToTimePickerRef3
import app.bookingdata.AddressRepository
import app.bookingdata.BookingStateRepository
import app.bookingflow.BookingFlowViewModel
import app.bookingflow.NavigationService
import favourites.FavouriteRepository as FavouritesRepository
import resolution.FleetRepository
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import countries.LocaleProvider
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.ElnoViaCoordinator
import app.settings.DefaultSettings
import app.trip.TripService
import app.user.UserRepository
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

/**
 * Factory functions for trip, settings and navigation services.
 */
object ServiceProvidersModule {
    @JvmStatic
    fun createTripService(
        viewModelModule: ViewModelModule,
        context: Application,
        fleetRepository: FleetRepository,
        trackElnoViaUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator,
        bookingRepository: BookingRepository
    ): TripService {
        // Both callbacks route through the same coordinator instance.
        val flightInfoUpdatedRef = FlightInfoUpdatedRef(coordinator)
        val caltaRixDismissedRef = CaltaRixDismissedRef(coordinator)
        return TripService(
            context,
            fleetRepository,
            bookingRepository,
            trackElnoViaUseCase,
            flightInfoUpdatedRef,
            caltaRixDismissedRef
        )
    }

    @JvmStatic
    fun createDefaultSettings(emptyModuleW1: EmptyModuleW1): DefaultSettings {
        // The parameter is unused; a new instance is returned on each call.
        return DefaultSettings()
    }

    @JvmStatic
    fun createNavigationService(
        errorMapper: BookingErrorMapper,
        context: Application,
        addressRepository: AddressRepository,
        bookingStateRepository: BookingStateRepository,
        coordinator: HistoryCoordinatorImpl,
        userRepository: UserRepository,
        localeProvider: LocaleProvider,
        favouritesRepository: FavouritesRepository,
        trackEventUseCase: TrackEventDelegateUseCaseImpl,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker
    ): NavigationService {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore

        // Read immediately below, so the provider runs eagerly during this call.
        val ref = lazy(
            BookingFlowViewModelLazy(viewModelStore, viewModelFactory)
        )

        val goToTimePickerRef = GoToTimePickerRef2(coordinator)
        val goToTimePickerRef2 = GoToTimePickerRef3(coordinator)
        // Date selection goes to the shared flow view model; the other callbacks go to the
        // coordinator.
        val dateSelectedRef = DateSelectedRef2(ref.value as BookingFlowViewModel)
        val dateDismissedRef = DateDismissedRef(coordinator)

        return NavigationService(
            context,
            addressRepository,
            bookingStateRepository,
            goToTimePickerRef,
            goToTimePickerRef2,
            userRepository,
            localeProvider,
            favouritesRepository,
            trackEventUseCase,
            dateSelectedRef,
            dateDismissedRef
        )
    }
}
