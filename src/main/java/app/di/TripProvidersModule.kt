package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.EditCardDismissAltRef
import app.booking.bindings.EditCardDismissedRef
import app.booking.bindings.GoToTimePickerRef
import app.booking.bindings.PaymentMethodUpdatedRef
import app.booking.bindings.PaymentMethodUpdatedRef2
import app.bookingdata.BookingStateRepository
import app.bookingflow.BookingFlowViewModel
import app.bookingflow.RideTrackerViewModel
import app.dates.DateRepository
import app.domain.ConfigRepository
import app.driver.DriverRepository
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.ElnoViaCoordinator
import app.promo.PromoRepository
import app.results.ResultUtils
import app.session.SessionService
import app.user.UserRepository
import app.vouchers.VoucherRepository
import app.wallet.WalletRepository
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

/**
 * Factory functions for session, driver and ride-tracking components.
 */
object TripProvidersModule {
    @JvmStatic
    fun createSessionService(
        viewModelModule: ViewModelModule,
        application: Application,
        dateRepository: DateRepository,
        trackElnoViaUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator
    ): SessionService {
        // The dismissal callback routes through the ride-tracking coordinator.
        val sessionRepositoryRef = EditCardDismissAltRef(coordinator)
        return SessionService(application, dateRepository, sessionRepositoryRef, trackElnoViaUseCase)
    }

    @JvmStatic
    fun createDriverRepository(emptyModule: EmptyModuleW1): DriverRepository {
        // The parameter is unused; a new repository is returned on each call.
        return DriverRepository()
    }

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
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker,
        resultUtils: ResultUtils,
        configurationRepository: ConfigRepository
    ): RideTrackerViewModel {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore

        // Read immediately below, so the provider runs eagerly during this call.
        val viewModelRef = lazy(
            GoToTimePickerRef(viewModelStore, viewModelFactory)
        )

        val paymentMethodUpdatedRef = PaymentMethodUpdatedRef(coordinator)
        // One payment update goes to the shared flow view model, the other to the coordinator; the
        // constructor takes them in that order.
        val paymentMethodUpdatedRef2 = PaymentMethodUpdatedRef2(viewModelRef.value as BookingFlowViewModel)
        val editCardDismissedRef = EditCardDismissedRef(coordinator)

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
            paymentMethodUpdatedRef2,
            editCardDismissedRef,
            paymentMethodUpdatedRef
        )
    }
}
