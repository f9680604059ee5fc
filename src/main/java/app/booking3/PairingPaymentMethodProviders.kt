package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker
import app.analytics3.TrackingViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissPaymentSelectorRef
import app.booking.bindings.GoToAddCreditCardRef
import app.booking.bindings.GoToCreditCardActionsRef
import app.booking.bindings.PaymentSelectedRef2
import app.configuration.ConfigurationRepository
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PairingCoordinatorImpl
import app.pairing.PairingFinalizationViewModel
import app.payment.BookingPaymentMethodUseCase
import app.payment.methods.FetchPaymentMethodsUseCase as PaymentNavigator
import com.belronex.passengerapp.ViewModelFactory
import time.TimeModule

/**
 * Builds the pairing flow's payment method list.
 */
object PairingPaymentMethodProviders {
    /**
     * A chosen payment method is reported to the pairing finalization view model that the current
     * activity holds; closing the list, adding a card and the card actions go through the pairing
     * coordinator.
     */
    @JvmStatic
    internal fun providePairingPaymentMethodListViewModel(
        module: TimeModule,
        application: Application,
        analytics: TrackEventDelegateUseCaseImpl,
        paymentNavigator: PaymentNavigator,
        bookingPaymentMethod: BookingPaymentMethodUseCase,
        eventTracker: EventTracker,
        pairingCoordinator: PairingCoordinatorImpl,
        pairingFinalizationFactory: ViewModelFactory<PairingFinalizationViewModel>,
        activityTracker: ActivityLifecycleTracker,
        configurationRepository: ConfigurationRepository,
    ): TrackingViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The pairing payment methods need the activity that holds the pairing finalization"
        }
        val pairingFinalization =
            ViewModelProvider(activity, pairingFinalizationFactory)[PairingFinalizationViewModel::class.java]
        return TrackingViewModel(
            application,
            analytics,
            // The list opens the payment screens from the activity that is current.
            app.payment.PaymentNavigator(activityTracker),
            bookingPaymentMethod,
            eventTracker,
            PaymentSelectedRef2(pairingFinalization),
            DismissPaymentSelectorRef(pairingCoordinator),
            GoToAddCreditCardRef(pairingCoordinator),
            GoToCreditCardActionsRef(pairingCoordinator),
            configurationRepository,
        )
    }
}
