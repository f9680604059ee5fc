package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import app.booking.bindings.DismissHandler
import app.booking.bindings.DismissRef
import app.booking.bindings.OfferViewModelProvider
import app.booking.bindings.OnPaymentMethodSelectedRef
import app.booking.bindings.DismissPaymentSelectorRef
import app.booking.bindings.GoToAddCreditCardRef
import app.booking.bindings.GoToCreditCardActionsRef
import app.booking.bindings.UpdateElnoViaStepRef2
import app.booking.bindings.EndRideAltRef
import app.booking.bindings.GoToWaitingConfirmationCancellationReasonsRef
import app.booking.bindings.GoToNotificationsPermissionPromptRef
import app.address.AddressSearchRepository
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.configuration.ConfigurationRepository
import app.fare.AndroidFareDisplayFormatter
import app.favourites.AddFavouriteViewModelFactory
import app.favourites.flow.AddFavouriteRouter
import app.formatting.BookingsFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.MonthDayDateFormatter
import search.AddressSearchProvider
import app.geo.GeoRepositoryImpl
import app.geo.GeocoderProvider
import app.lifecycle.ActivityLifecycleTracker
import app.modules.ScreenModule
import app.navigation5.PlaceBookingCoordinator
import app.navigation5.ElnoViaCoordinator
import app.payment.BookingPaymentMethodUseCase
import app.payment.local.PaymentRepositoryLocal
import payment.method.UpdatePaymentMethodUseCase
import app.payment.methods.GetPaymentMethodsUseCase
import app.payment.selection.PaymentSelectionRepository
import app.payment.selector.PaymentSelectorViewModel
import app.payment.status.PaymentStatusUseCase
import elnovia.WaitingConfirmationViewModel
import app.support.SupportInfoProvider
import com.belronex.passengerapp.ViewModelModule
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

/**
 * Providers for favourites, payment selection and waiting-confirmation screens.
 */
object PaymentModule2 : FeatureModule {

    @JvmStatic
    fun provideCardPaymentHandler(
        module: BookingErrorMapper,
        application: Application,
        paymentRepository: PaymentRepositoryLocal,
        addressRepository: AddressSearchRepository,
        geoRepository: GeoRepositoryImpl,
        addFavouriteRouter: AddFavouriteRouter,
        trackEvent: TrackEventDelegateUseCaseImpl
    ): AddFavouriteViewModelFactory {
        // Both dismiss callbacks wrap the same router instance.
        return AddFavouriteViewModelFactory(
            application,
            paymentRepository,
            addressRepository,
            geoRepository,
            DismissRef(addFavouriteRouter),
            trackEvent,
            DismissHandler(addFavouriteRouter)
        )
    }

    @JvmStatic
    fun providePaymentSelectorViewModel(
        module: ViewModelModule,
        application: Application,
        trackEvent: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
        bookingPaymentMethodUseCase: BookingPaymentMethodUseCase,
        paymentSelectionRepository: PaymentSelectionRepository,
        coordinator: PlaceBookingCoordinator,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker,
        configurationRepository: ConfigurationRepository
    ): PaymentSelectorViewModel {
        // If no activity is current, a null store is handed to the provider.
        val activity: ComponentActivity? = contextProvider.getCurrentActivity()
        // Read at once through .value below, so resolution happens inside this provider.
        val offerViewModelLazy = lazy(
            OfferViewModelProvider(
                activity?.viewModelStore,
                viewModelFactory
            )
        )

        // Selecting a payment method reports to the ViewModel resolved from the store. The dismiss
        // and add-card actions go to the coordinator.
        return PaymentSelectorViewModel(
            application,
            trackEvent,
            getPaymentMethodsUseCase,
            bookingPaymentMethodUseCase,
            paymentSelectionRepository,
            OnPaymentMethodSelectedRef(offerViewModelLazy.value),
            DismissPaymentSelectorRef(coordinator),
            GoToAddCreditCardRef(coordinator),
            GoToCreditCardActionsRef(coordinator),
            configurationRepository
        )
    }

    @JvmStatic
    fun provideWaitingConfirmationViewModel(
        module: ScreenModule,
        application: Application,
        addressSearchProvider: AddressSearchProvider,
        geocoderProvider: GeocoderProvider,
        supportInfoProvider: SupportInfoProvider,
        coordinator: ElnoViaCoordinator,
        bookingsFormatter: BookingsFormatter,
        monthDayDateFormatter: MonthDayDateFormatter,
        androidFareDisplayFormatter: AndroidFareDisplayFormatter,
        trackEvent: TrackElnoViaAnalyticsEventUseCaseImpl,
        paymentStatusUseCase: PaymentStatusUseCase,
        decimalPriceFormatter: DecimalPriceFormatter,
        updatePaymentMethodUseCase: UpdatePaymentMethodUseCase
    ): WaitingConfirmationViewModel {
        // All navigation references wrap the same ride tracking coordinator. Arguments follow
        // constructor positions.
        return WaitingConfirmationViewModel(
            application,
            addressSearchProvider,
            geocoderProvider,
            supportInfoProvider,
            UpdateElnoViaStepRef2(coordinator),
            EndRideAltRef(coordinator),
            GoToWaitingConfirmationCancellationReasonsRef(coordinator),
            decimalPriceFormatter,
            GoToNotificationsPermissionPromptRef(coordinator),
            updatePaymentMethodUseCase,
            paymentStatusUseCase,
            bookingsFormatter,
            monthDayDateFormatter,
            androidFareDisplayFormatter,
            trackEvent
        )
    }

}
