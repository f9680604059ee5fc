package app.di;

import android.app.Application;

import activitymodule.ActivityContextModule;
import app.web.UrlProvider;
import com.belronex.passengerapp.BookingErrorMapper;
import app.prefs.SeenPromptStoreImpl;
import booking.pairing.codevalidation.PairingCodeValidationViewModel;
import navigation.UrlOpener;
import app.pairing4.PairingRepository;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.booking.bindings.GoBackRef;
import app.booking.bindings.StepCompletedRef;
import app.booking.bindings.EndRideRef3;
import app.navigation5.PairingCoordinatorImpl;
import app.onboarding.OnboardingFlowCoordinatorImpl;
import onboarding2.OnboardingTermsViewModel;
import app.pairing5.ValidatePairingInfoUseCaseImpl;
import kotlin.Unit;

/**
 * Builds the onboarding terms view model and the pairing code validation view model.
 */
public final class PaymentModule implements FeatureModule {

    /**
     * The onboarding terms step: next and back wrap the onboarding coordinator, while the terms
     * link opens through the separate url opener. The error mapper is ignored.
     */
    public static OnboardingTermsViewModel provideTripStore(
            BookingErrorMapper bookingErrorMapper,
            Application application,
            SeenPromptStoreImpl seenPromptStoreImpl,
            TrackEventDelegateUseCaseImpl persistTrackingTokenUseCaseImpl,
            UrlProvider tipStore,
            UrlOpener screenRouter,
            OnboardingFlowCoordinatorImpl onboardingFlowCoordinator) {

        return new OnboardingTermsViewModel(
                application,
                seenPromptStoreImpl,
                persistTrackingTokenUseCaseImpl,
                tipStore,
                new StepCompletedRef(onboardingFlowCoordinator),
                url -> {
                    screenRouter.open(url);
                    return Unit.INSTANCE;
                },
                new GoBackRef(onboardingFlowCoordinator));
    }

    /**
     * The pairing code step. The context module is unused. Confirming and going back share one
     * coordinator, so both act on the same pairing flow.
     */
    public static PairingCodeValidationViewModel providePaymentManager(
            ActivityContextModule activityContextModuleHolder,
            Application application,
            PairingRepository pairingCodeStore,
            ValidatePairingInfoUseCaseImpl validatePairingInfoUseCaseImpl,
            TrackEventDelegateUseCaseImpl persistTrackingTokenUseCaseImpl,
            PairingCoordinatorImpl pairingCoordinatorImpl) {

        return new PairingCodeValidationViewModel(
                application,
                validatePairingInfoUseCaseImpl,
                pairingCodeStore,
                persistTrackingTokenUseCaseImpl,
                () -> {
                    pairingCoordinatorImpl.goToFinalization();
                    return Unit.INSTANCE;
                },
                new EndRideRef3(pairingCoordinatorImpl)
        );
    }

}
