package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.GoToDriverDetailsCancellationReasonsRef
import app.booking.bindings.ElnoViaStepUpdateHandler
import app.booking.bindings.EndRideOwnerRef
import app.booking.bindings.GoBackRef
import app.booking.bindings.GoToNotificationsPermissionPromptFunction
import app.booking.bindings.GoToPaymentAuthorizationRef
import app.booking.bindings.OnStepCompletedRef
import app.di.BookingViewModelModule
import app.elnovia.ElnoViaUseCase
import app.email3.UpdateEmailUseCaseImpl
import app.formatting.DecimalPriceFormatter
import app.navigation5.ElnoViaCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.payment3.PaymentRepository
import app.permission.PermissionCheck
import app.prefs.SeenPromptStoreImpl
import booking2.BookingRepositoryImpl
import driverdetails.DriverDetailsDelegate
import driverdetails.DriverDetailsUseCase
import driverdetails.DriverDetailsViewModel
import fares.FareRepository
import validation.EmailValidatorImpl
import com.belronex.passengerapp.AccountViewModelModule
import onboarding.email.OnboardingEmailViewModel
import payment.method.UpdatePaymentMethodUseCase
import paymentmethod.PaymentMethodUseCase

/**
 * Builds the driver details screen and the onboarding email step.
 */
object DriverDetailsProviders {
    /**
     * The driver details screen: the ride's booking, fare and cancellation, its navigation through
     * the ride coordinator (notification prompt, end of ride, next step, the reasons of a cancelled
     * booking, call and share), the tip delegate, and the activity's payment repository, which opens the Google
     * Pay sheet. The driver card is read from the same booking repository. A payment method chosen
     * during the ride is held by [updatePaymentMethod], sent by [paymentMethodUpdate], and its
     * authorization opened through the coordinator.
     */
    @JvmStatic
    fun provideDriverDetailsViewModel(
        module: BookingViewModelModule,
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        fareRepository: FareRepository,
        elnoViaUseCase: ElnoViaUseCase,
        coordinator: ElnoViaCoordinator,
        rideEvents: TrackElnoViaAnalyticsEventUseCaseImpl,
        delegate: DriverDetailsDelegate,
        priceFormatter: DecimalPriceFormatter,
        permissionCheck: PermissionCheck,
        paymentRepository: PaymentRepository,
        updatePaymentMethod: UpdatePaymentMethodUseCase,
        paymentMethodUpdate: PaymentMethodUseCase,
    ): DriverDetailsViewModel =
        DriverDetailsViewModel(
            application,
            bookingRepository,
            fareRepository,
            elnoViaUseCase,
            coordinator,
            rideEvents,
            delegate,
            priceFormatter,
            permissionCheck,
            paymentRepository,
            DriverDetailsUseCase(bookingRepository),
            updatePaymentMethod,
            paymentMethodUpdate,
            GoToPaymentAuthorizationRef(coordinator),
            GoToNotificationsPermissionPromptFunction(coordinator),
            EndRideOwnerRef(coordinator),
            ElnoViaStepUpdateHandler(coordinator),
            GoToDriverDetailsCancellationReasonsRef(coordinator),
        )

    /**
     * Saving the email completes the step and going back leaves it; both go through the one
     * onboarding coordinator.
     */
    @JvmStatic
    internal fun provideOnboardingEmailViewModel(
        module: AccountViewModelModule,
        application: Application,
        emailValidator: EmailValidatorImpl,
        emailUpdater: UpdateEmailUseCaseImpl,
        seenPrompts: SeenPromptStoreImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        onboardingCoordinator: OnboardingFlowCoordinatorImpl,
    ): OnboardingEmailViewModel =
        OnboardingEmailViewModel(
            application,
            emailValidator,
            emailUpdater,
            seenPrompts,
            analytics,
            OnStepCompletedRef(onboardingCoordinator),
            GoBackRef(onboardingCoordinator),
        )
}
