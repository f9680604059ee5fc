/*
 * Builds two payment-flow objects from injected dependencies and wires navigation callbacks that
 * wrap a router or coordinator. provideFareViewModel wraps one EditCardRouterImpl in two dismiss
 * callbacks and hands them, with its other arguments, to a new TipAmountFactory.
 * providePaymentViewModel needs an activity to be tracked when it runs. It takes that activity's
 * view model store, resolves a PairingFinalizationViewModel through FareViewModelProvider, and
 * passes it and three coordinator-backed references into a new TrackingViewModel. The object has
 * no fields, so each call builds its result from its arguments and the tracked activity.
 */
package app.di

import android.app.Application
import app.booking.bindings.EditCardDismissHandler
import app.booking.bindings.OnEditCardDismissFunction
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.factory2.TipAmountFactory
import app.payment.BookingPaymentMethodUseCase
import app.payment.cards.EditCardRouterImpl
import app.payment.PaymentMethodRepository
import app.ui.utils.UiUtils
import app.analytics3.TrackingViewModel
import app.booking.bindings.DismissPaymentSelectorRef
import app.booking.bindings.GoToAddCreditCardRef
import app.booking.bindings.GoToCreditCardActionsRef
import app.booking.bindings.PaymentSelectedRef2 as PaymentSelectedRef
import app.booking.bindings.FareViewModelProvider
import app.savecard.SaveExistingCreditCardUseCase
import app.navigation5.PairingCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import app.locale.PostalCodeLookupUseCaseImpl as LocaleSettings
import app.payment.methods.FetchPaymentMethodsUseCase as AnalyticsRepository
import bt.EventTracker as ConsentRepository
import time.TimeModule as ActivityProvider
import com.belronex.passengerapp.BookingErrorMapper
import app.pairing.PairingFinalizationViewModel
import com.belronex.passengerapp.ViewModelFactory
import countries.AvailableCountriesProvider as CountriesProvider
import app.configuration.ConfigurationRepository
import app.booking3.Module
import render.RenderHelpers

/**
 * A single shared instance with no state. Each provider returns a fresh object on every call.
 */
object ServiceFactory: Module {

    /**
     * The arguments are renamed on the way in: dateHelper is passed as uiUtils and localeSettings
     * as localeProvider.
     */
    fun provideFareViewModel(
            errorMapper: BookingErrorMapper,
            application: Application,
            saveCreditCardUseCase: SaveExistingCreditCardUseCase,
            dateHelper: UiUtils,
            availableCountriesProvider: CountriesProvider,
            cardValidator: DomainCardValidatorImpl,
            localeSettings: LocaleSettings,
            repository: PaymentMethodRepository,
            trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
            fetchCreditCardUseCase: FetchCreditCardUseCaseImpl,
            editCardRouter: EditCardRouterImpl
    ): TipAmountFactory {

        // Both dismiss callbacks wrap the same editCardRouter instance, so either one routes
        // through that single router.
        val handler = EditCardDismissHandler(editCardRouter)

        val func = OnEditCardDismissFunction(editCardRouter)

        // handler fills addCardDismissAltRef and func fills addCardDismissRef. Swapping them
        // changes which callback the factory uses for each role.
        return TipAmountFactory(
                application = application,
                trackEventDelegateUseCase = trackEventDelegateUseCase,
                fetchCreditCardUseCase = fetchCreditCardUseCase,
                availableCountriesProvider = availableCountriesProvider,
                uiUtils = dateHelper,
                localeProvider = localeSettings,
                saveCardUseCase = saveCreditCardUseCase,
                paymentMethodRepository = repository,
                cardValidator = cardValidator,
                addCardDismissAltRef = handler,
                addCardDismissRef = func
            )
    }

    /**
     * analyticsRepository is passed on as paymentNavigator and consentRepository as eventTracker.
     * The parameter names don't describe the slots they fill.
     */
    fun providePaymentViewModel(
        activityProvider: ActivityProvider,
        application: Application,
        trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
        analyticsRepository: AnalyticsRepository,
        setPaymentMethodUseCase: BookingPaymentMethodUseCase,
        consentRepository: ConsentRepository,
        pairingCoordinator: PairingCoordinatorImpl,
        creditCardActionsViewModelFactory: ViewModelFactory<PairingFinalizationViewModel>,
        activityLifecycleTracker: ActivityLifecycleTracker,
        configurationRepository: ConfigurationRepository
    ): TrackingViewModel {
        // The current activity is captured once here; its store is the one FareViewModelProvider
        // resolves the pairing finalization from, so a provider run without one fails here.
        val target = activityLifecycleTracker.currentActivity
        // checkNotNull throws IllegalStateException with the message below in two cases: when no
        // activity is tracked (target is null), or when the activity's viewModelStore is null.
        val store = checkNotNull(target?.viewModelStore) {
            "The payment selection needs the activity that holds the pairing finalization"
        }

        // lazyTarget.value is read while building the result, so the provider is resolved during
        // this call against the store just checked, not later.
        val lazyTarget = RenderHelpers.synchronizedLazy(
            FareViewModelProvider(
                store,
                creditCardActionsViewModelFactory
            )
        )

        // The resolved value is cast to PairingFinalizationViewModel, and any other type throws
        // ClassCastException here. The dismiss, add-card and card-actions references all wrap the
        // same pairingCoordinator.
        return TrackingViewModel(
            application = application,
            trackEventDelegate = trackEventDelegateUseCase,
            paymentNavigator = analyticsRepository,
            bookingPaymentMethodUseCase = setPaymentMethodUseCase,
            eventTracker = consentRepository,
            paymentSelectedBeforeResumeRef = PaymentSelectedRef(lazyTarget.value as PairingFinalizationViewModel),
            dismissPaymentSelectorRef = DismissPaymentSelectorRef(pairingCoordinator),
            goToAddCreditCardRef = GoToAddCreditCardRef(pairingCoordinator),
            goToCreditCardActionsRef = GoToCreditCardActionsRef(pairingCoordinator),
            configurationRepository = configurationRepository
        )
    }



}
