package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker
import app.analytics3.TrackingViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissPaymentSelectorRef
import app.booking.bindings.EditCardDismissHandler
import app.booking.bindings.GoToAddCreditCardRef
import app.booking.bindings.GoToCreditCardActionsRef
import app.booking.bindings.OnEditCardDismissFunction
import app.booking.bindings.PaymentSelectedRef2
import app.card.validation.DomainCardValidatorImpl
import app.configuration.ConfigurationRepository
import app.creditcard.FetchCreditCardUseCaseImpl
import app.factory2.TipAmountFactory
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PairingCoordinatorImpl
import app.pairing.PairingFinalizationViewModel
import app.payment.BookingPaymentMethodUseCase
import app.payment.PaymentMethodRepositoryImpl
import app.payment.cards.EditCardRouterImpl
import app.payment.methods.FetchPaymentMethodsUseCase as PaymentNavigator
import app.savecard.SaveExistingCreditCardUseCase
import app.ui.utils.UiUtils
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import time.TimeModule

/**
 * Builds the pairing flow's payment method list and the card step of the edit card flow.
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
            paymentNavigator,
            bookingPaymentMethod,
            eventTracker,
            PaymentSelectedRef2(pairingFinalization),
            DismissPaymentSelectorRef(pairingCoordinator),
            GoToAddCreditCardRef(pairingCoordinator),
            GoToCreditCardActionsRef(pairingCoordinator),
            configurationRepository,
        )
    }

    /**
     * The edited card is saved through the saved-card use case, the payment methods the device
     * can use are read from the payment method repository, and both dismiss callbacks go through
     * the edit card flow's router.
     */
    @JvmStatic
    fun provideEditCardViewModel(
        module: AccountViewModelModule,
        application: Application,
        saveCard: SaveExistingCreditCardUseCase,
        uiUtils: UiUtils,
        countries: AvailableCountriesProvider,
        cardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProvider,
        paymentMethods: PaymentMethodRepositoryImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        fetchCard: FetchCreditCardUseCaseImpl,
        router: EditCardRouterImpl,
    ): TipAmountFactory =
        TipAmountFactory(
            application,
            analytics,
            fetchCard,
            countries,
            uiUtils,
            localeProvider,
            saveCard,
            paymentMethods,
            cardValidator,
            OnEditCardDismissFunction(router),
            EditCardDismissHandler(router),
        )
}
