/*
 * Builds two screen objects: the pre-book date and time picker, and the onboarding payment-method
 * step. provideBookingViewModel needs an activity to be tracked when it runs. It resolves an
 * object through PreBookDetailsViewModelCreator from that activity and feeds it to
 * DateSelectedHandler, while three other handlers share the booking coordinator.
 * provideTrackingViewModel reads no activity. It wraps one onboarding coordinator in four
 * navigation references and passes them, with the fetch, save and completion use cases, to a new
 * PaymentMethodViewModel. The object holds no fields, so results depend only on the arguments and
 * the tracked activity.
 */
package app.di

import activitymodule.ActivityContextModule
import android.app.Application
import app.booking.bindings.DatePickerHandler
import app.booking.bindings.DateSelectedHandler
import app.booking.bindings.GoToEditCreditCardRef
import app.booking.bindings.GoBackRef as OnboardingGoBackRef
import app.booking.bindings.GoToAddCreditCardRef3 as OnboardingGoToAddCreditCardRef
import app.booking.bindings.StepCompletedRef as OnboardingStepCompletedRef
import app.booking.bindings.PreBookDetailsViewModelCreator
import app.booking.bindings.OnDateDismissedFunction
import app.booking.bindings.TimePickerAltHandler
import app.formatting.TimeFormatter
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import datetime.DateTimeProvider as BookingMapper
import app.prebook.PreBookDateTimePickerViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.prefs.SeenPromptStoreImpl
import app.payment.SetDefaultPaymentMethodUseCase
import app.configuration.ConfigurationRepository
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.onboarding.stepresult.PaymentMethodStepCompletionResultUseCase
import app.navigation5.PlaceBookingCoordinator
import app.payment.methods.FetchPaymentMethodsUseCaseImpl as UserPreferences
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import booking.date.PlacedBookingDateSaver
import com.belronex.passengerapp.BookingErrorMapper
import app.prebook.PreBookDetailsViewModel
import com.belronex.passengerapp.ViewModelFactory as CreditCardActionsViewModelFactory
import app.booking3.Module
import onboarding.paymentmethod.OnboardingPaymentMethodViewModel as PaymentMethodViewModel
import render.RenderHelpers

/**
 * Implements the same Module type as ServiceFactory. As a stateless singleton, every call returns
 * a new view model.
 */
object ViewModelFactory: Module {

    /**
     * If no activity is tracked, checkNotNull throws IllegalStateException with the message below.
     * bookingToMapMarkersMapperUseCase is passed on as dateTimeProvider.
     */
    fun provideBookingViewModel(
        activityModule: ActivityContextModule,
        application: Application,
        dateTimeFormatter: TimeFormatter,
        dateHelper: UiUtils,
        coordinator: PlaceBookingCoordinator,
        bookingToMapMarkersMapperUseCase: BookingMapper,
        getMaxBookingDateUseCase: GetMaxBookingDateUseCaseImpl,
        savePlacedBookingDateUseCase: PlacedBookingDateSaver,
        trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
        creditCardActionsViewModelFactory: CreditCardActionsViewModelFactory<PreBookDetailsViewModel>,
        activityLifecycleTracker: ActivityLifecycleTracker,
    ): PreBookDateTimePickerViewModel {
        // The activity is read once, at the moment this provider runs; its store holds the
        // confirmation the creator returns, so one must be tracked by then.
        val target = checkNotNull(activityLifecycleTracker.currentActivity) {
            "The pre-book date step needs the activity that holds its confirmation"
        }

        // lazyTarget.value is read when DateSelectedHandler is built, so the creator runs inside
        // this call against the activity just checked.
        val lazyTarget = RenderHelpers.synchronizedLazy(
            PreBookDetailsViewModelCreator(target, creditCardActionsViewModelFactory)
        )

        // The last four arguments are positional. Kotlin accepts positional arguments after named
        // ones only while each named argument sits in its own parameter position, so reordering
        // the named arguments above breaks compilation. DatePickerHandler, TimePickerAltHandler
        // and OnDateDismissedFunction all wrap the same coordinator.
        return PreBookDateTimePickerViewModel(
            application = application,
            timeFormatter = dateTimeFormatter,
            uiUtils = dateHelper,
            datePickerHandler = DatePickerHandler(coordinator),
            timePickerAltHandler = TimePickerAltHandler(coordinator),
            dateTimeProvider = bookingToMapMarkersMapperUseCase,
            getMaxBookingDateUseCase = getMaxBookingDateUseCase,
            savePlacedBookingDateUseCase,
            trackEventDelegateUseCase,
            DateSelectedHandler(lazyTarget.value),
            OnDateDismissedFunction(coordinator),
        )
    }

    /**
     * Visible only within this module. Every callback built here wraps the single coordinator
     * argument, so all navigation from this screen goes through that one instance.
     */
    internal fun provideTrackingViewModel(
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

        // The add-card action maps to goToAddCreditCard and the edit-card action to
        // goToEditCreditCard.
        val onAddCardClicked = OnboardingGoToAddCreditCardRef(coordinator)
        val onEditCardClicked = GoToEditCreditCardRef(coordinator)
        // onBackClicked becomes onDismiss, so dismissing the screen calls the go-back reference.
        val onBackClicked = OnboardingGoBackRef(coordinator)
        // onCardsSaved becomes continueAction, the step-completed reference on the same
        // coordinator.
        val onCardsSaved = OnboardingStepCompletedRef(coordinator)

        // store is passed as loadingIndicator and userPreferences as fetchPaymentMethods. Names
        // differ on both sides, so match the arguments by type when editing.
        return PaymentMethodViewModel(
            application = application,
            fetchPaymentMethods = userPreferences,
            loadingIndicator = store,
            savePaymentMethod = methodUseCase,
            checkStepComplete = completionUseCase,
            analytics = trackingUseCase,
            configurationRepository = configRepository,
            onEditCard = onEditCardClicked,
            onAddCard = onAddCardClicked,
            onDismiss = onBackClicked,
            continueAction = onCardsSaved
        )
    }

}
