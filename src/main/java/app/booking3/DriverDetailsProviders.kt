package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoBackRef
import app.booking.bindings.OnStepCompletedRef
import app.email3.UpdateEmailUseCaseImpl
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.prefs.SeenPromptStoreImpl
import validation.EmailValidatorImpl
import com.belronex.passengerapp.AccountViewModelModule
import onboarding.email.OnboardingEmailViewModel

/**
 * Builds the onboarding email step.
 */
object DriverDetailsProviders {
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
