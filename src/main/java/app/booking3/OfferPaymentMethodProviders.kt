package app.booking3

import android.app.Application
import app.address.AddressRepository
import app.address.provider.AddressProvider
import app.analytics.EventTracker
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissPaymentSelectorRef2
import app.booking.bindings.DismissRef
import app.booking.bindings.FavouriteTypeConfirmHandler
import app.booking.bindings.GoToAddCreditCardRef2
import app.booking.bindings.GoToCreditCardActionsRef2
import app.booking.bindings.OnPaymentMethodSelectedRef
import app.booking.bindings.UiStateViewModelInitializer
import app.booking.ui.ElnoViaViewModel
import app.configuration.ConfigurationRepository
import app.favourites.AddFavouriteViewModelFactory
import app.favourites.flow.AddFavouriteRouter
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.payment.BookingPaymentMethodUseCase
import app.payment.methods.FetchPaymentMethodsUseCase as PaymentNavigator
import app.validation.AddressValidator
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl
import time.TimeModule

/**
 * Builds the offer's payment method list and the address step of the add favourite flow.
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
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The offer payment methods need the activity that holds their offer"
        }
        val offer = UiStateViewModelInitializer(activity, offerFactory).invoke()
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
}
