/*
 * Builds a rating view model, a DriverRepository and a service list view model for injection. The
 * rating builder binds the coordinator into one reference. createRideTracker takes the foreground
 * activity's view model store and resolves a BookingFlowViewModel through a lazy initializer that
 * is read at once. It passes three callbacks after nine collaborators. It follows the shape of
 * ProfileProvidersModule.createProfileService, but its callback order and some collaborators
 * differ.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.GoToStoreRef as EditCardDismissAltRef
import app.booking.bindings.CaltaRixDismissedAltRef as EditCardDismissedRef
import app.booking.bindings.BookingViewModelProvider
import app.booking.bindings.GoToTimePickerRef as PaymentMethodUpdatedRef
import app.booking.bindings.FlightInfoUpdatedOwnerRef as PaymentMethodUpdatedRef2
import app.formatting.UiUtils as BookingStateRepository
import booking.HistoryViewModel as BookingFlowViewModel
import booking.ServiceListViewModel as RideTrackerViewModel
import app.rating.RatingPromptRepositoryImpl as DateRepository
import app.configuration.ConfigurationRepository as ConfigRepository
import countries.AvailableCountriesProvider as DriverRepository
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.ElnoViaCoordinator
import app.validation.EmailValidatorImpl as PromoRepository
import util.ResultUtils
import app.rating2.PlayStoreRatingViewModel as SessionService
import app.location.LocationRepository as UserRepository
import flightnumber.SavePlacedBookingFlightInfoUseCase as VoucherRepository
import app.caltarix.FlightInfoMapper as WalletRepository
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

object TripProvidersModule {
    @JvmStatic
    fun createSessionService(
        viewModelModule: ViewModelModule,
        application: Application,
        dateRepository: DateRepository,
        trackElnoViaUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator
    ): SessionService {
        // EditCardDismissAltRef is the import alias for GoToStoreRef; it wraps the coordinator and
        // is passed third, between the repository and the analytics use case.
        val sessionRepositoryRef = EditCardDismissAltRef(coordinator)
        return SessionService(application, dateRepository, sessionRepositoryRef, trackElnoViaUseCase)
    }

    @JvmStatic
    fun createDriverRepository(emptyModule: EmptyModuleW1): DriverRepository {
        // Creates a new instance per call with the no-argument constructor.
        return DriverRepository()
    }

    /**
     * UserRepository here aliases LocationRepository, while the same alias names DateTimeProvider
     * in ProfileProvidersModule, so the two similar builders do not share that dependency.
     */
    @JvmStatic
    fun createRideTracker(
        errorMapper: BookingErrorMapper,
        application: Application,
        bookingStateRepository: BookingStateRepository,
        promoRepository: PromoRepository,
        voucherRepository: VoucherRepository,
        walletRepository: WalletRepository,
        userRepository: UserRepository,
        trackBookingCreationUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        coordinator: HistoryCoordinatorImpl,
        viewModelFactory: ViewModelFactory<BookingFlowViewModel>,
        contextProvider: ActivityLifecycleTracker,
        resultUtils: ResultUtils,
        configurationRepository: ConfigRepository
    ): RideTrackerViewModel {
        // The shared flow view model lives in the current activity's store, so one must be current.
        val viewModelStore: ViewModelStore = checkNotNull(contextProvider.getCurrentActivity()?.viewModelStore) {
            "The flight details step needs the activity that holds the shared flow view model"
        }

        // value is read a few lines below, so the initializer runs during this call; a result that
        // is not a BookingFlowViewModel throws ClassCastException.
        val viewModelRef = lazy(
            BookingViewModelProvider(viewModelStore, viewModelFactory)
        )

        // The callback types are import aliases: PaymentMethodUpdatedRef is GoToTimePickerRef,
        // PaymentMethodUpdatedRef2 is FlightInfoUpdatedOwnerRef, and EditCardDismissedRef is
        // CaltaRixDismissedAltRef.
        val paymentMethodUpdatedRef = PaymentMethodUpdatedRef(coordinator)
        // One update goes to the shared flow view model, the others to the coordinator; the
        // constructor takes the coordinator's first one before the view model's.
        val paymentMethodUpdatedRef2 = PaymentMethodUpdatedRef2(viewModelRef.value as BookingFlowViewModel)
        val editCardDismissedRef = EditCardDismissedRef(coordinator)

        // The first nine arguments follow the same order as the ProfileService constructor call,
        // but here the view-model callback is second of the three, not first.
        return RideTrackerViewModel(
            application,
            configurationRepository,
            trackBookingCreationUseCase,
            userRepository,
            walletRepository,
            promoRepository,
            resultUtils,
            voucherRepository,
            bookingStateRepository,
            paymentMethodUpdatedRef,
            paymentMethodUpdatedRef2,
            editCardDismissedRef
        )
    }
}
