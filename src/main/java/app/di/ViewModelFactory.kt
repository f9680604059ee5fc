package app.di

import activitymodule.ActivityContextModule
import android.app.Application
import app.booking.bindings.DatePickerHandler
import app.booking.bindings.DateSelectedHandler
import app.booking.bindings.GoToEditCreditCardRef
import app.booking.bindings.OnboardingGoBackRef
import app.booking.bindings.OnboardingGoToAddCreditCardRef
import app.booking.bindings.OnboardingStepCompletedRef
import app.booking.bindings.PreBookDetailsViewModelCreator
import app.booking.bindings.OnDateDismissedFunction
import app.booking.bindings.TimePickerAltHandler
import app.formatting.DateFormatter
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.mapping.BookingMapper
import app.prebook.PreBookDateTimePickerViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.prefs.SeenPromptStoreImpl
import app.payment.SetDefaultPaymentMethodUseCase
import app.configuration.ConfigurationRepository
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.onboarding.stepresult.PaymentMethodStepCompletionResultUseCase
import app.navigation5.PlaceBookingCoordinator
import app.userdata.UserPreferences
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import booking.date.PlacedBookingDateSaver
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.CreditCardActionsViewModelFactory
import app.booking3.Module
import app.payment4.PaymentMethodViewModel
import render.RenderHelpers

object ViewModelFactory: Module {

    /**
     * Builds the pre-book date and time picker view model, wiring the date, time and dismiss
     * callbacks to the same coordinator.
     */
    fun provideBookingViewModel(
        activityModule: ActivityContextModule,
        application: Application,
        dateTimeFormatter: DateFormatter,
        dateHelper: UiUtils,
        coordinator: PlaceBookingCoordinator,
        bookingToMapMarkersMapperUseCase: BookingMapper,
        getMaxBookingDateUseCase: GetMaxBookingDateUseCaseImpl,
        savePlacedBookingDateUseCase: PlacedBookingDateSaver,
        trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
        creditCardActionsViewModelFactory: CreditCardActionsViewModelFactory,
        activityLifecycleTracker: ActivityLifecycleTracker,
    ): PreBookDateTimePickerViewModel {
        // The activity is read once, at the moment this provider runs; if none is tracked yet,
        // target and store are null and that null is what the creator receives.
        val target = activityLifecycleTracker.currentActivity
        val store = target?.viewModelStore

        // Wrapping the creator in a synchronized lazy means concurrent callers of value share a
        // single created instance.
        val lazyTarget = RenderHelpers.synchronizedLazy(
            PreBookDetailsViewModelCreator(store, creditCardActionsViewModelFactory)
        )

        return PreBookDateTimePickerViewModel(
            app = application,
            dateFormatter = dateTimeFormatter,
            dateHelper = dateHelper,
            onDatePickerSelectedFunction = DatePickerHandler(coordinator),
            onTimePickerSelected = TimePickerAltHandler(coordinator),
            bookingMapper = bookingToMapMarkersMapperUseCase,
            getMaxBookingDateUseCase = getMaxBookingDateUseCase,
            savePlacedBookingDateUseCase,
            trackEventDelegateUseCase,
            DateSelectedHandler(lazyTarget.value),
            OnDateDismissedFunction(coordinator),
        )
    }

    /**
     * Builds the onboarding payment method view model; every navigation callback is routed through
     * the one onboarding coordinator.
     */
    fun provideTrackingViewModel(
        errorMapper: BookingErrorMapper,
        application: Application,
        store: SeenPromptStoreImpl,
        trackingUseCase: TrackEventDelegateUseCaseImpl,
        methodUseCase: SetDefaultPaymentMethodUseCase,
        completionUseCase: PaymentMethodStepCompletionResultUseCase,
        configRepository: ConfigurationRepository,
        userPreferences: UserPreferences,
        coordinator: OnboardingFlowCoordinatorImpl
    ): PaymentMethodViewModel {

        // The OK action maps to goToAddCreditCard while the add-card action maps to
        // alternateGoToAddCreditCard, so these two are easy to swap by mistake.
        val onOkClicked = OnboardingGoToAddCreditCardRef(coordinator)
        val onAddCardClicked = GoToEditCreditCardRef(coordinator)
        val onBackClicked = OnboardingGoBackRef(coordinator)
        val onCardsSaved = OnboardingStepCompletedRef(coordinator)

        return PaymentMethodViewModel(
            app = application,
            featureProvider = userPreferences,
            seenPromptStore = store,
            setDefaultPaymentMethodUseCase = methodUseCase,
            paymentMethodStepCompletionResultUseCase = completionUseCase,
            trackEventDelegateUseCase = trackingUseCase,
            configurationRepository = configRepository,
            alternateGoToAddCreditCard = onAddCardClicked,
            goToAddCreditCard = onOkClicked,
            goUp = onBackClicked,
            stepCompleted = onCardsSaved
        )
    }

}
