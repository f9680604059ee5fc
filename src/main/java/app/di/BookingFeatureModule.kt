/*
 * Builds three view models by hand, each from the dependencies handed to its provider function.
 * Coordinators never reach a view model directly: each is wrapped in a small binding object, such
 * as EndCallFunction or GoToDestinationRef, and that wrapper is what the constructor receives. The
 * checkout provider also needs a second view model, which it resolves from the store of the
 * activity currently in front, so it only works while such an activity exists. @JvmStatic gives
 * every provider a static method on the JVM, callable without naming the object instance.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndCallFunction
import app.booking.bindings.GoToFavouriteActionsSecondaryFunction
import app.booking.bindings.GoToCreateFavouriteFunction
import app.booking.bindings.OnViaSetFunction
import app.booking.bindings.ViaAddressDismissedAltHandler
import app.booking.addresssearch.SearchPrebookingConfirmationViaAddressViewModel
import app.booking.bindings.PreBookDetailsViewModelCreator as HoViewModelCreatorAlt
import booking2.BookingRepositoryImpl
import app.driverdetails.DriverDetailsCustomCancellationReasonViewModel
import app.lifecycle.ActivityLifecycleTracker
import app.di.NonBlankValidator as AppLogger
import app.modules.ScreenModule
import app.navigation5.PairingCoordinatorImpl
import app.navigation5.PlaceBookingCoordinator
import app.navigation5.ElnoViaCoordinator
import app.pairing.PairingFinalizationViewModel
import app.booking2.CreateBookingUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.payment.BookingPaymentMethodUseCase
import app.payment2.StripeNativePaymentMethodUseCase
import app.payment.PaymentMethodRepository as PaymentGateway
import app.payment.PaymentMethodSource as PaymentMethodMapper
import app.payment.PaymentFetcher as PaymentStatusUseCase
import app.booking.addresssearch.FetchDetailsUseCase as AddressSearchRepository
import app.booking.addresssearch.AddressFormatter as GeoRepositoryImpl
import app.booking.addresssearch.AddressSelector as TimeZoneProvider
import app.prebook.PreBookDetailsViewModel
import com.belronex.passengerapp.ViewModelModule
import push.PushRegistrarImpl
import app.navigation4.GoToDestinationRef
import app.navigation4.OnDismissFinalizationRef
import app.navigation4.GoToPaymentSelectorLegacyRef
import app.navigation4.GoToPaymentAuthorization
import app.navigation4.OnBookingConfirmedReference
import app.navigation4.GoToEditCardPaymentValidationReference
import app.navigation4.OnDismissFinalizationReference
import usecase.SharedViewModelModule
import com.belronex.passengerapp.ViewModelFactory

object BookingFeatureModule : FeatureModule {

    /**
     * Hands the coordinator to the cancellation-reason view model only through EndCallFunction.
     * The other dependencies pass through unchanged, in the constructor's positional order.
     */
    @JvmStatic
    fun provideRideRequestHandler(
        module: ViewModelModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        bookingRepository: BookingRepositoryImpl,
        logger: AppLogger,
        trackEvent: TrackEventDelegateUseCaseImpl,
        pushNotificationsRegistrar: PushRegistrarImpl
    ): DriverDetailsCustomCancellationReasonViewModel {
        return DriverDetailsCustomCancellationReasonViewModel(
            application,
            EndCallFunction(coordinator),
            logger,
            bookingRepository,
            trackEvent,
            pushNotificationsRegistrar
        )
    }

    /**
     * Six different reference types wrap the same pairingCoordinator. Arguments are positional and
     * their order differs from the parameter list: for example, paymentStatusUseCase comes right
     * after trackEvent and paymentMethodMapper only after GoToDestinationRef. Reordering either
     * list therefore needs checking against the constructor.
     */
    @JvmStatic
    fun providePaymentsController(
        module: SharedViewModelModule,
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        paymentGateway: PaymentGateway,
        trackEvent: TrackEventDelegateUseCaseImpl,
        paymentMethodMapper: PaymentMethodMapper,
        paymentStatusUseCase: PaymentStatusUseCase,
        bookingPaymentMethodUseCase: BookingPaymentMethodUseCase,
        createBookingUseCase: CreateBookingUseCaseImpl,
        stripeNativePaymentMethodUseCase: StripeNativePaymentMethodUseCase,
        androidFareDisplayFormatter: AndroidFareDisplayFormatter,
        pairingCoordinator: PairingCoordinatorImpl
    ): PairingFinalizationViewModel {
        return PairingFinalizationViewModel(
            application,
            bookingRepository,
            paymentGateway,
            trackEvent,
            paymentStatusUseCase,
            androidFareDisplayFormatter,
            GoToDestinationRef(pairingCoordinator),
            paymentMethodMapper,
            bookingPaymentMethodUseCase,
            GoToPaymentSelectorLegacyRef(pairingCoordinator),
            createBookingUseCase,
            stripeNativePaymentMethodUseCase,
            GoToPaymentAuthorization(pairingCoordinator),
            OnBookingConfirmedReference(pairingCoordinator),
            GoToEditCardPaymentValidationReference(pairingCoordinator),
            OnDismissFinalizationReference(pairingCoordinator),
            OnDismissFinalizationRef(pairingCoordinator)
        )
    }

    /**
     * Returns the via-address view model. It wires three wrappers around bookingCoordinator and
     * one wrapper bound to the pre-book details view model of the current activity.
     */
    @JvmStatic
    fun provideCheckoutViewModel(
        module: ScreenModule,
        application: Application,
        addressSearchRepository: AddressSearchRepository,
        geoRepository: GeoRepositoryImpl,
        timeZoneProvider: TimeZoneProvider,
        trackEvent: TrackEventDelegateUseCaseImpl,
        bookingCoordinator: PlaceBookingCoordinator,
        contextProvider: ActivityLifecycleTracker,
        viewModelFactory: ViewModelFactory<PreBookDetailsViewModel>
    ): SearchPrebookingConfirmationViaAddressViewModel {
        // The current activity holds the store of the view model; there must be one.
        val activity: ComponentActivity = checkNotNull(contextProvider.getCurrentActivity())
        // HoViewModelCreatorAlt is passed as the lazy initializer, together with the activity and
        // factory it needs. Because .value is read a few lines below, the creator runs during this
        // call, so any failure it raises surfaces from this provider rather than later.
        val preBookDetailsViewModelLazy = lazy(
            HoViewModelCreatorAlt(
                activity,
                viewModelFactory
            )
        )

        return SearchPrebookingConfirmationViaAddressViewModel(
            application,
            addressSearchRepository,
            geoRepository,
            ViaAddressDismissedAltHandler(bookingCoordinator),
            GoToCreateFavouriteFunction(
                bookingCoordinator
            ),
            GoToFavouriteActionsSecondaryFunction(bookingCoordinator),
            trackEvent,
            timeZoneProvider,
            OnViaSetFunction(preBookDetailsViewModelLazy.value)
        )
    }
}
