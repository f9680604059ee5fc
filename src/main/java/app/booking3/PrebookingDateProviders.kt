package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DatePickerHandler
import app.booking.bindings.DateSelectedHandler
import app.booking.bindings.GoBackRef
import app.booking.bindings.GoToAddCreditCardRef3
import app.booking.bindings.GoToEditCreditCardRef
import app.booking.bindings.OnDateDismissedFunction
import app.booking.bindings.PreBookDetailsViewModelCreator
import app.booking.bindings.StepCompletedRef
import app.booking.bindings.TimePickerAltHandler
import app.configuration.ConfigurationRepository
import app.di.BookingViewModelModule
import app.formatting.TimeFormatter
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.onboarding.stepresult.PaymentMethodStepCompletionResultUseCase
import app.payment.SetDefaultPaymentMethodUseCase
import app.payment.methods.FetchPaymentMethodsUseCaseImpl
import app.prebook.PreBookDateTimePickerViewModel
import app.prebook.PreBookDetailsViewModel
import booking.date.PlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import datetime.DateTimeProvider
import features.FeatureRules
import onboarding.paymentmethod.OnboardingPaymentMethodViewModel

/**
 * Builds the date step of a prebooking's edit confirmation and the payment method step of the
 * onboarding.
 */
object PrebookingDateProviders {
    /**
     * The date picker reports a chosen date to the edit confirmation view model that the current
     * activity holds, so the date step and the confirmation screen share one instance; the pickers
     * and the dismiss go through the booking coordinator.
     */
    @JvmStatic
    fun provideEditPrebookingDateViewModel(
        module: BookingViewModelModule,
        application: Application,
        timeFormatter: TimeFormatter,
        uiUtils: UiUtils,
        coordinator: PlaceBookingCoordinator,
        dateTimeProvider: DateTimeProvider,
        getMaxBookingDate: GetMaxBookingDateUseCaseImpl,
        placedBookingDateSaver: PlacedBookingDateSaver,
        analytics: TrackEventDelegateUseCaseImpl,
        editPrebookingConfirmationFactory: ViewModelFactory<PreBookDetailsViewModel>,
        activityTracker: ActivityLifecycleTracker,
    ): PreBookDateTimePickerViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The edit confirmation date step needs the activity that holds its confirmation"
        }
        val confirmation = PreBookDetailsViewModelCreator(activity, editPrebookingConfirmationFactory).invoke()
        return PreBookDateTimePickerViewModel(
            application,
            timeFormatter,
            uiUtils,
            DatePickerHandler(coordinator),
            TimePickerAltHandler(coordinator),
            dateTimeProvider,
            getMaxBookingDate,
            placedBookingDateSaver,
            analytics,
            DateSelectedHandler(confirmation),
            OnDateDismissedFunction(coordinator),
        )
    }

    /**
     * The onboarding's payment method step: the chosen method is saved as the default one, the
     * step's seen-prompt record is the one the step's completion check reads, and every move
     * (edit or add a card, back, step completed) goes through the onboarding coordinator. The
     * feature rules are not read by this step.
     */
    @JvmStatic
    fun provideOnboardingPaymentMethodViewModel(
        module: AccountViewModelModule,
        application: Application,
        fetchPaymentMethods: FetchPaymentMethodsUseCaseImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        savePaymentMethod: SetDefaultPaymentMethodUseCase,
        stepCompletion: PaymentMethodStepCompletionResultUseCase,
        configurationRepository: ConfigurationRepository,
        featureRules: FeatureRules,
        coordinator: OnboardingFlowCoordinatorImpl,
    ): OnboardingPaymentMethodViewModel =
        OnboardingPaymentMethodViewModel(
            application,
            fetchPaymentMethods,
            stepCompletion.promptStore,
            savePaymentMethod,
            stepCompletion,
            analytics,
            configurationRepository,
            GoToEditCreditCardRef(coordinator),
            GoToAddCreditCardRef3(coordinator),
            GoBackRef(coordinator),
            StepCompletedRef(coordinator),
        )
}
