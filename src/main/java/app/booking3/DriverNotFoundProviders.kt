package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoBackRef3
import app.booking.bindings.StepCompletedRef2
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.profile.validation.NameValidatingUpdater
import com.belronex.passengerapp.AccountViewModelModule
import onboarding.OnboardingNameViewModel
import profile.name.DefaultNameValidator

/**
 * Builds the fragment component's view models of the driver-not-found screen and of the
 * onboarding name step.
 */
object DriverNotFoundProviders {
    /**
     * Completing the step and going back both go through the one onboarding coordinator.
     */
    @JvmStatic
    fun provideOnboardingNameViewModel(
        module: AccountViewModelModule,
        application: Application,
        nameValidator: DefaultNameValidator,
        nameUpdater: NameValidatingUpdater,
        analytics: TrackEventDelegateUseCaseImpl,
        onboardingCoordinator: OnboardingFlowCoordinatorImpl,
    ): OnboardingNameViewModel =
        OnboardingNameViewModel(
            application,
            nameValidator,
            nameUpdater,
            analytics,
            StepCompletedRef2(onboardingCoordinator),
            GoBackRef3(onboardingCoordinator),
        )
}
