package app.di;

import android.app.Application;

import activitymodule.ActivityContextModule;
import bs.TipStore;
import c2.ValidationNavigator;
import com.belronex.passengerapp.BookingErrorMapper;
import app.prefs.SeenPromptStoreImpl;
import app.payment.validation.PaymentCardValidator;
import gm.ScreenRouter;
import mk.PairingCodeStore;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.booking.bindings.OnboardingPaymentBackRef;
import app.booking.bindings.OnboardingPaymentNextRef;
import app.booking.bindings.PairingCodeBackRef;
import app.booking.bindings.PairingCodeDismissRef;
import app.booking.bindings.PairingConfirmedRef;
import app.booking.bindings.PaymentScreenNavigationRef;
import app.navigation5.PairingCoordinatorImpl;
import app.onboarding.OnboardingFlowCoordinator;
import paymentauthorization.PaymentAuthorizationViewModel;
import app.pairing5.ValidatePairingInfoUseCaseImpl;

/**
 * Builds the onboarding payment authorization view model and the pairing code validator.
 */
public final class PaymentModule implements FeatureModule {

    /**
     * Next and back wrap the onboarding coordinator, while screen navigation wraps the separate
     * screen router. The error mapper is ignored.
     */
    public static PaymentAuthorizationViewModel provideTripStore(
            BookingErrorMapper bookingErrorMapper,
            Application application,
            SeenPromptStoreImpl seenPromptStoreImpl,
            PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
            TipStore tipStore,
            ScreenRouter screenRouter,
            OnboardingFlowCoordinator onboardingFlowCoordinator) {

        return new PaymentAuthorizationViewModel(
                application,
                seenPromptStoreImpl,
                persistTrackingTokenUseCaseImpl,
                tipStore,
                new OnboardingPaymentNextRef(onboardingFlowCoordinator),
                new PaymentScreenNavigationRef(screenRouter),
                new OnboardingPaymentBackRef(onboardingFlowCoordinator));
    }

    /**
     * The context module is unused. The three pairing references share one coordinator, so
     * confirm, back and dismiss all act on the same pairing flow.
     */
    public static PaymentCardValidator providePaymentManager(
            ActivityContextModule activityContextModuleHolder,
            Application application,
            ValidationNavigator validationNavigator,
            PairingCodeStore pairingCodeStore,
            ValidatePairingInfoUseCaseImpl validatePairingInfoUseCaseImpl,
            PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
            PairingCoordinatorImpl pairingCoordinatorImpl) {

        return new PaymentCardValidator(
                application,
                validationNavigator,
                pairingCodeStore,
                validatePairingInfoUseCaseImpl,
                persistTrackingTokenUseCaseImpl,
                new PairingConfirmedRef(pairingCoordinatorImpl),
                new PairingCodeBackRef(pairingCoordinatorImpl),
                new PairingCodeDismissRef(pairingCoordinatorImpl)
        );
    }

}
