/*
 * Wires three view models: the offer's payment method list, the address step of the add favourite
 * flow, and the ride screen shown while a booking waits for confirmation. Each function passes its
 * dependencies straight into a constructor in that constructor's positional order. Navigation is
 * wrapped in small Ref or handler objects around a coordinator or router. Only the payment method
 * list depends on runtime state: it must be built while an activity is current, because a
 * selection is reported to the offer view model held by that activity. The other two are built
 * from their arguments alone.
 */
package app.booking3

import android.app.Application
import app.address.AddressRepository
import app.address.provider.AddressProvider
import app.analytics.EventTracker
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissPaymentSelectorRef2
import app.booking.bindings.DismissRef
import app.booking.bindings.EndRideAltRef
import app.booking.bindings.FavouriteTypeConfirmHandler
import app.booking.bindings.GoToAddCreditCardRef2
import app.booking.bindings.GoToCreditCardActionsRef2
import app.booking.bindings.GoToNotificationsPermissionPromptRef
import app.booking.bindings.GoToWaitingConfirmationCancellationReasonsRef
import app.booking.bindings.OnPaymentMethodSelectedRef
import app.booking.bindings.UiStateViewModelInitializer
import app.booking.bindings.UpdateElnoViaStepRef2
import app.booking.ui.ElnoViaViewModel
import app.configuration.ConfigurationRepository
import app.di.BookingViewModelModule
import app.elnovia.ElnoViaUseCase
import app.fare.AndroidFareDisplayFormatter
import pricing.FareUseCaseImpl
import app.favourites.AddFavouriteViewModelFactory
import app.favourites.flow.AddFavouriteRouter
import app.formatting.BookingsFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.ElnoViaCoordinator
import app.navigation5.PlaceBookingCoordinator
import app.payment.BookingPaymentMethodUseCase
import app.payment.methods.FetchPaymentMethodsUseCase as PaymentNavigator
import app.permission.PermissionCheck
import app.validation.AddressValidator
import booking2.BookingRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import elnovia.WaitingConfirmationViewModel
import fares.FareRepositoryImpl
import offer.OfferViewModelImpl
import time.TimeModule

/**
 * Builds the offer's payment method list, the address step of the add favourite flow and the
 * ride-tracking screen shown while the fleet confirms a booking.
 */
object OfferPaymentMethodProviders {
    /**
     * A chosen payment method is reported to the offer view model that the current activity
     * holds; closing the list, adding a card and the card actions go through the booking
     * coordinator.
     */
    @JvmStatic
    internal fun provideOfferPaymentMethodListViewModel(
        module: TimeModule,
        application: Application,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        paymentNavigator: PaymentNavigator,
        bookingPaymentMethod: BookingPaymentMethodUseCase,
        eventTracker: EventTracker,
        coordinator: PlaceBookingCoordinator,
        offerFactory: ViewModelFactory<OfferViewModelImpl>,
        activityTracker: ActivityLifecycleTracker,
        configurationRepository: ConfigurationRepository,
    ): ElnoViaViewModel {
        // Precondition: an activity must be current. When the tracker reports none, checkNotNull
        // throws IllegalStateException with this message. That stops the call before the offer
        // lookup below could receive null, and before any view model is constructed.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The offer payment methods need the activity that holds their offer"
        }
        // Gets the offer view model through the activity and the offer factory. This runs on every
        // call, so each payment method list keeps the offer that was resolved when it was created.
        // OnPaymentMethodSelectedRef below is the only holder of that offer.
        val offer = UiStateViewModelInitializer(activity, offerFactory).invoke()
        // Arguments are positional, in the constructor's order. The selection callback wraps the
        // offer. The next three callbacks (close, add card, card actions) each wrap the same
        // booking coordinator in their own wrapper, and configurationRepository comes last. This
        // constructs a new ElnoViaViewModel directly. The card editing step instead fetches the
        // instance stored for the activity through ViewModelProvider, so its updates reach this
        // object only if this is the instance that store holds.
        return ElnoViaViewModel(
            application,
            analytics,
            paymentNavigator,
            bookingPaymentMethod,
            eventTracker,
            OnPaymentMethodSelectedRef(offer),
            DismissPaymentSelectorRef2(coordinator),
            GoToAddCreditCardRef2(coordinator),
            GoToCreditCardActionsRef2(coordinator),
            configurationRepository,
        )
    }

    /**
     * Dismissing and confirming the favourite's type go through the add favourite flow's router.
     */
    @JvmStatic
    fun provideAddFavouriteAddressViewModel(
        module: AccountViewModelModule,
        application: Application,
        addressRepository: AddressRepository,
        addressProvider: AddressProvider,
        addressValidator: AddressValidator,
        addFavouriteFlow: AddFavouriteRouter,
        analytics: TrackEventDelegateUseCaseImpl,
    ): AddFavouriteViewModelFactory =
        AddFavouriteViewModelFactory(
            application,
            addressRepository,
            addressProvider,
            addressValidator,
            DismissRef(addFavouriteFlow),
            analytics,
            FavouriteTypeConfirmHandler(addFavouriteFlow),
        )

    /**
     * Cancelling goes through the current booking and every navigation (cancellation reasons,
     * end of ride, next step, notification prompt) through the ride-tracking coordinator. The
     * vehicle's fare use case is not read while the booking waits for its confirmation.
     */
    @JvmStatic
    fun provideWaitingConfirmationViewModel(
        module: BookingViewModelModule,
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        fareRepository: FareRepositoryImpl,
        elnoViaUseCase: ElnoViaUseCase,
        coordinator: ElnoViaCoordinator,
        distanceFormatter: BookingsFormatter,
        uiUtils: UiUtils,
        fareDisplayFormatter: AndroidFareDisplayFormatter,
        analytics: TrackElnoViaAnalyticsEventUseCaseImpl,
        fareUseCase: FareUseCaseImpl,
        priceFormatter: DecimalPriceFormatter,
        permissionCheck: PermissionCheck,
    ): WaitingConfirmationViewModel =
        WaitingConfirmationViewModel(
            application,
            bookingRepository,
            uiUtils,
            elnoViaUseCase,
            GoToWaitingConfirmationCancellationReasonsRef(coordinator),
            EndRideAltRef(coordinator),
            UpdateElnoViaStepRef2(coordinator),
            priceFormatter,
            GoToNotificationsPermissionPromptRef(coordinator),
            permissionCheck,
            fareRepository,
            distanceFormatter,
            uiUtils,
            fareDisplayFormatter,
            analytics,
        )
}
