/*
 * Builds two view models and a DefaultSettings for injection. createTripService binds the
 * coordinator into two references. createNavigationService takes the foreground activity's view
 * model store and resolves a BookingFlowViewModel through a lazy initializer that is read at once.
 * It builds four callbacks: three bound to the history coordinator and one bound to that view
 * model. createDefaultSettings returns a new instance on each call, and nothing is cached here.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.permissions.PermissionRequester as BookingRepository
import app.booking.bindings.BookingViewModelProvider as BookingFlowViewModelLazy
import app.booking.bindings.DateDismissedRef
import app.booking.bindings.DateSelectedRef2
import app.booking.bindings.DismissNotificationsPermissionPromptRef as FlightInfoUpdatedRef
import app.booking.bindings.GoToNotificationSettingsRef as CaltaRixDismissedRef
import app.booking.bindings.GoToDatePickerRef2 as GoToTimePickerRef2
import app.booking.bindings.GoToTimePickerRef2 as GoToTimePickerRef3
import app.formatting.TimeFormatter as AddressRepository
import app.formatting.UiUtils as BookingStateRepository
import booking.HistoryViewModel as BookingFlowViewModel
import booking.PreBookDateTimePickerViewModel as NavigationService
import booking.date.PlacedBookingDateSaver as FavouritesRepository
import app.permissions.NotificationPermissionRequest as FleetRepository
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import booking.maxdate.GetMaxBookingDateUseCaseImpl as LocaleProvider
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.ElnoViaCoordinator
import app.locale.PostalCodeLookupUseCaseImpl as DefaultSettings
import app.notification.NotificationPermissionViewModelImpl as TripService
import app.location.LocationRepository as UserRepository
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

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
        // FlightInfoUpdatedRef and CaltaRixDismissedRef are import aliases for
        // DismissNotificationsPermissionPromptRef and GoToNotificationSettingsRef. Both wrap the
        // same coordinator and fill the last two positions, in that order.
        val flightInfoUpdatedRef = FlightInfoUpdatedRef(coordinator)
        val caltaRixDismissedRef = CaltaRixDismissedRef(coordinator)
        // bookingRepository is passed third, before the analytics use case, although it is the
        // last parameter above.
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
        // Creates a new instance per call with the no-argument constructor.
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
        viewModelFactory: ViewModelFactory<BookingFlowViewModel>,
        contextProvider: ActivityLifecycleTracker
    ): NavigationService {
        // The shared flow view model lives in the current activity's store, so one must be current.
        val viewModelStore: ViewModelStore = checkNotNull(contextProvider.getCurrentActivity()?.viewModelStore) {
            "The date step needs the activity that holds the shared flow view model"
        }

        // value is read below, so the initializer runs during this call; a result that is not a
        // BookingFlowViewModel throws ClassCastException.
        val ref = lazy(
            BookingFlowViewModelLazy(viewModelStore, viewModelFactory)
        )

        // GoToTimePickerRef2 is the import alias for GoToDatePickerRef2, and GoToTimePickerRef3 is
        // the alias for GoToTimePickerRef2. Both wrap the same coordinator and fill the fourth and
        // fifth constructor positions, in that order.
        val goToTimePickerRef = GoToTimePickerRef2(coordinator)
        val goToTimePickerRef2 = GoToTimePickerRef3(coordinator)
        // This is the only callback bound to the shared flow view model; the dismissal callback
        // beside it goes to the coordinator.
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
