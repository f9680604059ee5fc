package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.address.AddressViewModel
import app.booking.bindings.GoToAddCardFunction
import app.booking.bindings.GoToCreditCardActionsFunction
import app.booking.bindings.OnPaymentMethodsDismissFunction
import app.booking.pickup.PickupViewModel
import app.configuration.ConfigurationRepository
import app.di.BookingViewModelModule
import app.lifecycle.ActivityLifecycleTracker
import app.payment.SetDefaultPaymentMethodUseCase
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.payment.methods.FetchPaymentMethodsUseCase
import app.paymentmethods.DefaultPaymentMethodListViewModel
import bt.EventTracker
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

/**
 * Builds the pickup address screen of the booking flow and the payment method list of the
 * account screens.
 */
object PickupAddressScreenProviders {
    /**
     * The pickup address screen works on the pickup view model that the current activity's store
     * holds, so the pickup sheet and this screen share one instance; [pickupFactory] is asked only
     * when the store has none yet, and must then build a pickup view model. The address part is
     * the delegate built for this screen.
     */
    @JvmStatic
    fun providePickupAddressViewModel(
        module: BookingViewModelModule,
        application: Application,
        activityTracker: ActivityLifecycleTracker,
        pickupFactory: ViewModelProvider.Factory,
        addressViewModel: AddressViewModel,
        analytics: TrackEventDelegateUseCaseImpl,
    ): PickupAddressViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The pickup address screen needs the activity that holds the pickup view model"
        }
        val pickupViewModel = ViewModelProvider(activity, pickupFactory)[PickupViewModel::class.java]
        return PickupAddressViewModel(application, pickupViewModel, addressViewModel, analytics)
    }

    /**
     * Adding a card, leaving the list and a card's more button go through the payment methods
     * router; choosing a method makes it the default.
     */
    @JvmStatic
    fun provideUserPaymentMethodListViewModel(
        module: AccountViewModelModule,
        application: Application,
        router: ManagePaymentMethodsRouterImpl,
        fetchPaymentMethods: FetchPaymentMethodsUseCase,
        setDefaultPaymentMethod: SetDefaultPaymentMethodUseCase,
        eventTracker: EventTracker,
        analytics: TrackEventDelegateUseCaseImpl,
        configurationRepository: ConfigurationRepository,
    ): DefaultPaymentMethodListViewModel =
        DefaultPaymentMethodListViewModel(
            application,
            analytics,
            fetchPaymentMethods,
            setDefaultPaymentMethod,
            eventTracker,
            GoToAddCardFunction(router),
            OnPaymentMethodsDismissFunction(router),
            GoToCreditCardActionsFunction(router),
            configurationRepository,
        )
}
