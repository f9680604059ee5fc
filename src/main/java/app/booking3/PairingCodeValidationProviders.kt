package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoBackRef
import app.booking.bindings.StepCompletedRef
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.prefs.SeenPromptStoreImpl
import app.web.UrlProvider
import com.belronex.passengerapp.AccountViewModelModule
import navigation.UrlOpener
import onboarding2.OnboardingTermsViewModel

/**
 * Providers of the onboarding terms step.
 */
internal object PairingCodeValidationProviders {
    /**
     * Accepting the terms completes the onboarding step and going back leaves it, both through the
     * onboarding coordinator; the terms link opens through the url opener. The module is not read.
     */
    @JvmStatic
    fun provideOnboardingTermsViewModel(
        module: AccountViewModelModule,
        application: Application,
        termsPrompt: SeenPromptStoreImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        termsUrl: UrlProvider,
        urlOpener: UrlOpener,
        coordinator: OnboardingFlowCoordinatorImpl
    ): OnboardingTermsViewModel = OnboardingTermsViewModel(
        application,
        termsPrompt,
        analytics,
        termsUrl,
        StepCompletedRef(coordinator),
        urlOpener::open,
        GoBackRef(coordinator)
    )
}
