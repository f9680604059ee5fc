/*
 * Builds the custom-fields and vehicle view models for injection. Each builder takes the
 * foreground activity as a ViewModelStoreOwner, turns it and a typed factory into a lazy
 * initializer, and reads the value at once. The resulting view model is wrapped in a submit or
 * selection callback, and the coordinator in a dismissal callback; both are passed last to the new
 * view model. Each builder throws IllegalStateException through checkNotNull when the tracker
 * returns no activity, and neither keeps state between calls.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import bi.GetFareUseCaseImpl as AccountTypeRepository
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.CustomFieldsDismissedRef
import app.booking.bindings.CustomFieldsSubmittedRef
import app.booking.bindings.HistoryViewModelCreator as GoToStoreRef
import app.booking.bindings.OfferSelectedHandler
import app.booking.bindings.VehicleDismissedHandler
import app.booking.bindings.UiStateViewModelInitializer as ViaViewModelInitializer
import app.formatting.CurrencyPriceFormatter as OfferRepository
import app.formatting.PercentFormatterImpl as VehicleTypeRepository
import booking.HistoryViewModel as BookingFlowViewModel
import booking.PrebookingListViewModel as VehicleViewModel
import app.fare.AndroidFareDisplayFormatter as CurrencyPriceFormatter
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl as EstimateRepository
import app.coupon.GetBookingCouponUseCaseImpl as LocationProvider
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceBookingCoordinator
import submission.CustomFieldsSubmitter as NotificationSettings
import customfields.CustomFieldsViewModel as RideNotifier
import yh.VehicleRepositoryImpl as PricingRepository
import offerselection.OfferSelectionUseCaseImpl as QuoteRepository
import repository.CustomFieldsRepository as RideRepository
import offer.OfferViewModelImpl as UiState
import aj.EtaUseCaseImpl as UserRepository
import predicates.Filter
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

object NotificationProvidersModule {
    /**
     * The UiState resolved here is the same type that PaymentProvidersModule.createPaymentService
     * resolves, so both builders bind their submit callbacks to a view model of that type.
     */
    @JvmStatic
    fun createRideNotifier(
        viewModelModule: ViewModelModule,
        application: Application,
        rideRepository: RideRepository,
        config: Filter,
        trackBookingCreationUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        notificationSettings: NotificationSettings,
        coordinator: PlaceBookingCoordinator,
        viewModelFactory: ViewModelFactory<UiState>,
        contextProvider: ActivityLifecycleTracker
    ): RideNotifier {
        // The activity in front holds the store the view model is kept in; there must be one.
        val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(contextProvider.getCurrentActivity())
        // value is read in the constructor call, so the initializer runs during this method; a
        // result that is not a UiState throws ClassCastException.
        val ref = lazy(ViaViewModelInitializer(viewModelStoreOwner, viewModelFactory))
        // The submit callback holds the UiState and the dismissal callback holds the coordinator;
        // they take the last two positions, in that order.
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

    /**
     * The ten collaborators from trackEventUseCase to offerRepository are passed on in the same
     * order they are declared here, followed by the two handlers.
     */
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
        viewModelFactory: ViewModelFactory<BookingFlowViewModel>,
        contextProvider: ActivityLifecycleTracker
    ): VehicleViewModel {
        // The activity in front holds the store the view model is kept in; there must be one.
        val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(contextProvider.getCurrentActivity())
        // The factory yields a BookingFlowViewModel; value is read at once, and the cast throws
        // ClassCastException on any other type.
        val ref = lazy(GoToStoreRef(viewModelStoreOwner, viewModelFactory))
        // OfferSelectedHandler wraps the activity-scoped BookingFlowViewModel, and
        // VehicleDismissedHandler wraps the history coordinator.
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
