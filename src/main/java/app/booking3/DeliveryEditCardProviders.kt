/*
 * Builds the card editing view model of a delivery order. It is wired to a payment method list
 * taken from the current activity and to the delivery coordinator. The static provider needs an
 * activity to be current when it is called. It looks up the activity-scoped list through
 * ViewModelProvider with the injected factory and wraps it, so an updated card is reported there.
 * Dismissing goes through the coordinator.
 */
package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EditCardDismissedRef
import app.booking.bindings.PaymentMethodUpdatedRef2
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.launch.LaunchActivity
import app.lifecycle.ActivityLifecycleTracker
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProviderImpl
import app.navigation5.PlaceDeliveryCoordinator
import app.payment4.PaymentMethodViewModelImpl
import app.paymentmethods.PaymentMethodListViewModel
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.ui.utils.UiUtils
import com.belronex.passengerapp.ViewModelFactory
import countries.AvailableCountriesProvider
import dialogs.DialogViewModelModule

/**
 * Builds the card editing step of a delivery order.
 */
object DeliveryEditCardProviders {
    /**
     * An updated card refreshes the delivery payment method list that the current activity holds;
     * dismissing goes through the delivery coordinator.
     */
    @JvmStatic
    internal fun provideDeliveryEditCardViewModel(
        module: DialogViewModelModule,
        application: Application,
        saveCard: SaveExistingCreditCardOnCurrentBookingUseCase,
        uiUtils: UiUtils,
        countries: AvailableCountriesProvider,
        cardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProviderImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        fetchCard: FetchCreditCardUseCaseImpl,
        deliveryPaymentMethodListFactory: ViewModelFactory<PaymentMethodListViewModel>,
        activityTracker: ActivityLifecycleTracker,
        coordinator: PlaceDeliveryCoordinator,
    ): PaymentMethodViewModelImpl {
        // Throws IllegalStateException with this message when no activity is current, since the
        // payment method list is looked up on that activity.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The delivery card step needs the activity that holds its payment method list"
        }
        // ViewModelProvider returns the instance already stored for this activity under the
        // requested class, or creates and stores one with the factory, so card updates reach the
        // list the activity already holds.
        val paymentMethods = ViewModelProvider(activity, deliveryPaymentMethodListFactory)[LaunchActivity::class.java]
        // EditCardDismissedRef wraps the coordinator and PaymentMethodUpdatedRef2 wraps the
        // payment method list; the other arguments are injected services passed on in the
        // constructor's order.
        return PaymentMethodViewModelImpl(
            application,
            analytics,
            fetchCard,
            countries,
            uiUtils,
            localeProvider,
            saveCard,
            cardValidator,
            EditCardDismissedRef(coordinator),
            PaymentMethodUpdatedRef2(paymentMethods),
        )
    }
}
