package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import androidx.lifecycle.ViewModelProvider
import app.booking.bindings.CreditCardActionsHandler
import app.booking.bindings.GoToAddCreditCardAltRef
import app.booking.bindings.PaymentDismissedRef
import app.booking.bindings.PaymentSelectedRef
import app.configuration.ConfigurationRepository
import app.delivery2.DeliveryOrderViewModel2
import app.launch.LaunchActivity
import app.lifecycle.ActivityLifecycleTracker
import app.payment.BookingPaymentMethodUseCase
import app.payment.methods.FetchPaymentMethodsUseCase
import bt.EventTracker
import com.belronex.passengerapp.ViewModelFactory
import time.TimeModule
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.AddressSelector
import app.booking.addresssearch.FetchDetailsUseCase
import app.booking.addresssearch.SearchPrebookingConfirmationDestinationAddressViewModel
import app.booking.bindings.DeliveryAddressDismissedRef
import app.booking.bindings.DestinationAddressSetHoRef
import app.booking.bindings.FavouriteActionsRef
import app.booking.bindings.GoToCreateFavouriteEditCardRouterRef
import app.di.BookingViewModelModule
import app.di.LocationModule
import app.formatting.UiUtils
import app.navigation5.PlaceDeliveryCoordinator
import app.prebook.PreBookDetailsViewModel

/**
 * Builds the destination step of a prebooking's confirmation, the formatting helper of the
 * booking screens and the payment method list of the delivery form.
 */
object ConfirmationDestinationProviders {
    /**
     * The booking screens format dates and booking details with the shared formatting utilities.
     */
    @JvmStatic
    fun provideAddressFormatter(module: LocationModule): UiUtils = UiUtils

    /**
     * The chosen destination is reported to the prebooking confirmation that the activity holds;
     * dismissing and the favourite actions go through the delivery coordinator.
     */
    @JvmStatic
    fun provideConfirmationDestinationAddressViewModel(
        module: BookingViewModelModule,
        application: Application,
        fetchDetails: FetchDetailsUseCase,
        addressFormatter: AddressFormatter,
        addressSelector: AddressSelector,
        analytics: TrackEventDelegateUseCaseImpl,
        confirmation: PreBookDetailsViewModel,
        coordinator: PlaceDeliveryCoordinator,
    ): SearchPrebookingConfirmationDestinationAddressViewModel =
        SearchPrebookingConfirmationDestinationAddressViewModel(
            application,
            fetchDetails,
            addressFormatter,
            DeliveryAddressDismissedRef(coordinator),
            GoToCreateFavouriteEditCardRouterRef(coordinator),
            FavouriteActionsRef(coordinator),
            analytics,
            addressSelector,
            DestinationAddressSetHoRef(confirmation),
        )

    /**
     * The payment method list of the delivery form: a chosen method is reported to the delivery
     * order view model that the current activity holds; leaving, adding a card and a card's more
     * button go through the delivery coordinator.
     */
    @JvmStatic
    fun provideDeliveryPaymentMethodListViewModel(
        module: TimeModule,
        application: Application,
        analytics: TrackEventDelegateUseCaseImpl,
        fetchPaymentMethods: FetchPaymentMethodsUseCase,
        bookingPaymentMethod: BookingPaymentMethodUseCase,
        eventTracker: EventTracker,
        coordinator: PlaceDeliveryCoordinator,
        deliveryOrderFactory: ViewModelFactory<DeliveryOrderViewModel2>,
        activityTracker: ActivityLifecycleTracker,
        configurationRepository: ConfigurationRepository,
    ): LaunchActivity {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The delivery payment methods need the activity that holds the delivery order"
        }
        val deliveryOrder = ViewModelProvider(activity, deliveryOrderFactory)[DeliveryOrderViewModel2::class.java]
        return LaunchActivity(
            application,
            analytics,
            fetchPaymentMethods,
            bookingPaymentMethod,
            eventTracker,
            PaymentSelectedRef(deliveryOrder),
            PaymentDismissedRef(coordinator),
            GoToAddCreditCardAltRef(coordinator),
            CreditCardActionsHandler(coordinator),
            configurationRepository,
        )
    }
}
