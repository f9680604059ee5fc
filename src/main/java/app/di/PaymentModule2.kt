/*
 * Supplies three objects: an add-favourite view model factory, a payment selector view model and a
 * waiting-confirmation view model. The favourite router and the two coordinators are never passed
 * raw; each is wrapped in a binding type such as DismissRef or EndRideAltRef before it reaches a
 * constructor. The payment selector also resolves the offer view model from the current activity's
 * store and binds its selection wrapper to that instance, so it can only be built while an
 * activity is in front. Arguments follow each constructor's order, not the parameter order.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import app.booking.bindings.FavouriteTypeConfirmHandler as DismissHandler
import app.booking.bindings.DismissRef
import app.booking.bindings.OfferViewModelProvider
import app.booking.bindings.OnPaymentMethodSelectedRef
import app.booking.bindings.DismissPaymentSelectorRef2 as DismissPaymentSelectorRef
import app.booking.bindings.GoToAddCreditCardRef2 as GoToAddCreditCardRef
import app.booking.bindings.GoToCreditCardActionsRef2 as GoToCreditCardActionsRef
import app.booking.bindings.UpdateElnoViaStepRef2
import app.booking.bindings.EndRideAltRef
import app.booking.bindings.GoToWaitingConfirmationCancellationReasonsRef
import app.booking.bindings.GoToNotificationsPermissionPromptRef
import app.address.provider.AddressProvider as AddressSearchRepository
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.configuration.ConfigurationRepository
import app.fare.AndroidFareDisplayFormatter
import app.favourites.AddFavouriteViewModelFactory
import app.favourites.flow.AddFavouriteRouter
import app.formatting.BookingsFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils as MonthDayDateFormatter
import offer.OfferViewModelImpl
import bookingstate.BookingRepository as AddressSearchProvider
import app.booking.addresssearch.AddressFormatter as GeoRepositoryImpl
import app.formatting.BookingRepository as GeocoderProvider
import app.lifecycle.ActivityLifecycleTracker
import app.modules.ScreenModule
import app.navigation5.PlaceBookingCoordinator
import app.navigation5.ElnoViaCoordinator
import app.payment.BookingPaymentMethodUseCase
import app.address.AddressRepository as PaymentRepositoryLocal
import network.NetworkStatus as UpdatePaymentMethodUseCase
import app.payment.methods.FetchPaymentMethodsUseCase as GetPaymentMethodsUseCase
import bt.EventTracker as PaymentSelectionRepository
import app.booking.ui.ElnoViaViewModel as PaymentSelectorViewModel
import fares.FareRepositoryImpl as PaymentStatusUseCase
import elnovia.WaitingConfirmationViewModel
import cancellation.CancelBookingUseCase as SupportInfoProvider
import com.belronex.passengerapp.ViewModelModule
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

object PaymentModule2 : FeatureModule {

    /**
     * DismissRef and DismissHandler both wrap the same addFavouriteRouter. The paymentRepository,
     * addressRepository and geoRepository pass through unchanged, in that order.
     */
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

    /**
     * checkNotNull without a message throws IllegalStateException when no activity is current.
     */
    @JvmStatic
    fun providePaymentSelectorViewModel(
        module: ViewModelModule,
        application: Application,
        trackEvent: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
        bookingPaymentMethodUseCase: BookingPaymentMethodUseCase,
        paymentSelectionRepository: PaymentSelectionRepository,
        coordinator: PlaceBookingCoordinator,
        viewModelFactory: ViewModelFactory<OfferViewModelImpl>,
        contextProvider: ActivityLifecycleTracker,
        configurationRepository: ConfigurationRepository
    ): PaymentSelectorViewModel {
        // The activity in front holds the offer's store; there must be one.
        val activity: ComponentActivity = checkNotNull(contextProvider.getCurrentActivity())
        // Unlike the other providers of this kind, OfferViewModelProvider receives
        // activity.viewModelStore rather than the activity. Its .value is read in the constructor
        // call below, so the offer view model is obtained during this provider call.
        val offerViewModelLazy = lazy(
            OfferViewModelProvider(
                activity.viewModelStore,
                viewModelFactory
            )
        )

        // OnPaymentMethodSelectedRef holds the offer view model, while dismissal and both
        // credit-card routes go through wrappers of the coordinator. configurationRepository is
        // the last argument.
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

    /**
     * Four wrappers are made from the same coordinator. The remaining arguments are reordered
     * relative to the parameters: for example, decimalPriceFormatter comes before
     * updatePaymentMethodUseCase and paymentStatusUseCase, and trackEvent is last.
     */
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
        return WaitingConfirmationViewModel(
            application,
            addressSearchProvider,
            geocoderProvider,
            supportInfoProvider,
            GoToWaitingConfirmationCancellationReasonsRef(coordinator),
            EndRideAltRef(coordinator),
            UpdateElnoViaStepRef2(coordinator),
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
