package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.accounttypes.AccountTypeRepository
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.CustomFieldsDismissedRef
import app.booking.bindings.CustomFieldsSubmittedRef
import app.booking.bindings.GoToStoreRef
import app.booking.bindings.OfferSelectedHandler
import app.booking.bindings.VehicleDismissedHandler
import app.booking.bindings.ViaViewModelInitializer
import app.bookingdata.OfferRepository
import app.bookingdata.VehicleTypeRepository
import app.bookingflow.BookingFlowViewModel
import app.bookingflow.VehicleViewModel
import app.formatting.CurrencyPriceFormatter
import app.estimates.EstimateRepository
import app.geo.LocationProvider
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceBookingCoordinator
import app.notificationsettings.NotificationSettings
import app.notifier.RideNotifier
import app.pricing.PricingRepository
import app.quotes.QuoteRepository
import app.ridedata.RideRepository
import app.sharedstate.UiState
import app.user.UserRepository
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

/**
 * Factory functions for ride notifications and vehicle selection.
 */
object NotificationProvidersModule {
    @JvmStatic
    fun createRideNotifier(
        viewModelModule: ViewModelModule,
        application: Application,
        rideRepository: RideRepository,
        config: b1.d_2,
        trackBookingCreationUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        notificationSettings: NotificationSettings,
        coordinator: PlaceBookingCoordinator,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker
    ): RideNotifier {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore
        // Read immediately below, so the provider runs eagerly during this call.
        val ref = lazy(ViaViewModelInitializer(viewModelStore, viewModelFactory))
        return RideNotifier(
            application,
            rideRepository,
            config,
            trackBookingCreationUseCase,
            notificationSettings,
            CustomFieldsSubmittedRef(ref.value as UiState),
            CustomFieldsDismissedRef(coordinator)
        )
    }

    @JvmStatic
    fun createVehicleFeature(
        errorMapper: BookingErrorMapper,
        application: Application,
        trackEventUseCase: TrackEventDelegateUseCaseImpl,
        estimateRepository: EstimateRepository,
        pricingRepository: PricingRepository,
        accountTypeRepository: AccountTypeRepository,
        locationProvider: LocationProvider,
        userRepository: UserRepository,
        quoteRepository: QuoteRepository,
        currencyPriceFormatter: CurrencyPriceFormatter,
        vehicleTypeRepository: VehicleTypeRepository,
        offerRepository: OfferRepository,
        coordinator: HistoryCoordinatorImpl,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker
    ): VehicleViewModel {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore
        // Read immediately below, so the provider runs eagerly during this call.
        val ref = lazy(GoToStoreRef(viewModelStore, viewModelFactory))
        return VehicleViewModel(
            application,
            trackEventUseCase,
            estimateRepository,
            pricingRepository,
            accountTypeRepository,
            locationProvider,
            userRepository,
            quoteRepository,
            currencyPriceFormatter,
            vehicleTypeRepository,
            offerRepository,
            OfferSelectedHandler(ref.value as BookingFlowViewModel),
            VehicleDismissedHandler(coordinator)
        )
    }
}
