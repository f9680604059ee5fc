/*
 * Builds two view models for account screens: the driver details screen and the onboarding email
 * step. Each provider method is static and keeps no state. It wraps the relevant coordinator in
 * small reference objects, one per navigation action, and passes everything by position to the
 * view model constructor. In the driver details provider, one ride coordinator instance backs all
 * eight action references, so every navigation from that screen goes through the same coordinator.
 * In the onboarding provider, one onboarding coordinator backs both the completion and back
 * references. Each call builds a new view model and new wrappers.
 */
package app.di;

import android.app.Application;

import activitymodule.ActivityContextModule;
import app.formatting.DecimalPriceFormatter;
import com.belronex.passengerapp.BookingErrorMapper;
import app.prefs.SeenPromptStoreImpl;
import jk.ElnoViaNotifier;
import payment.method.DriverContactRepository;
import oh.RideStatusStore;
import oh.ElnoViaStore;
import validation.EmailValidatorImpl;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.email3.UpdateEmailUseCaseImpl;
import app.booking.bindings.DriverDetailsBackRef;
import app.booking.bindings.DriverDetailsCallRef;
import app.booking.bindings.DriverDetailsCancelRef;
import app.booking.bindings.DriverDetailsDismissRef;
import app.booking.bindings.DriverDetailsMessageRef;
import app.booking.bindings.DriverDetailsRatingRef;
import app.booking.bindings.DriverDetailsShareRef;
import app.booking.bindings.DriverDetailsTipRef;
import app.booking.bindings.OnboardingEmailBackRef;
import app.booking.bindings.OnboardingEmailStepCompletedRef;
import ug.ElnoViaNavigator;
import app.navigation5.ElnoViaCoordinator;
import onboarding.email.OnboardingEmailViewModel;
import app.onboarding.OnboardingFlowCoordinator;
import wt.DriverDetailsStore;
import driverdetails.DriverDetailsViewModel;

/**
 * Declares no fields, and both of its methods are static, so an instance carries no data of its
 * own.
 */
public final class AccountModule implements FeatureModule {

    /**
     * Builds the driver details view model, despite the store-style name. The constructor order
     * differs from the parameter order. For example, the driver contact repository is the last
     * parameter but the fifth constructor argument, and the tip reference sits seventh, between
     * the driver details store and the notifier. Keep the constructor's positional order when
     * adding or moving parameters.
     */
    public static DriverDetailsViewModel provideAccountStore(ActivityContextModule activityContextModuleHolder,
                                                             Application application,
                                                             ElnoViaStore elnoViaStore,
                                                             RideStatusStore rideStatusStore,
                                                             ElnoViaNavigator elnoViaNavigator,
                                                             ElnoViaCoordinator elnoViaRouter,
                                                             TrackEventDelegateUseCaseImpl trackEventDelegateUseCaseImpl,
                                                             DriverDetailsStore driverDetailsStore,
                                                             DecimalPriceFormatter decimalPriceFormatter,
                                                             ElnoViaNotifier notifier,
                                                             DriverContactRepository driverContactRepository) {

        // The eight references below all receive the same coordinator instance, so back, dismiss,
        // call, message, share, cancel, tip and rating actions all go through one owner of the
        // ride navigation.
        DriverDetailsBackRef driverDetailsBackRef = new DriverDetailsBackRef(elnoViaRouter);
        DriverDetailsDismissRef driverDetailsDismissRef = new DriverDetailsDismissRef(elnoViaRouter);
        DriverDetailsCallRef driverDetailsCallRef = new DriverDetailsCallRef(elnoViaRouter);
        DriverDetailsMessageRef driverDetailsMessageRef = new DriverDetailsMessageRef(elnoViaRouter);
        DriverDetailsShareRef driverDetailsShareRef = new DriverDetailsShareRef(elnoViaRouter);
        DriverDetailsCancelRef driverDetailsCancelRef = new DriverDetailsCancelRef(elnoViaRouter);
        DriverDetailsTipRef driverDetailsTipRef = new DriverDetailsTipRef(elnoViaRouter);
        DriverDetailsRatingRef driverDetailsRatingRef = new DriverDetailsRatingRef(elnoViaRouter);
        // The arguments go in this order: the application and four ride collaborators, then the
        // contact repository and driver details store, then the tip reference, notifier and price
        // formatter, then back, dismiss, cancel, tracking, call, message, share and rating.
        return new DriverDetailsViewModel(
                application,
                elnoViaStore,
                rideStatusStore,
                elnoViaNavigator,
                driverContactRepository,
                driverDetailsStore,
                driverDetailsTipRef,
                notifier,
                decimalPriceFormatter,
                driverDetailsBackRef,
                driverDetailsDismissRef,
                driverDetailsCancelRef,
                trackEventDelegateUseCaseImpl,
                driverDetailsCallRef,
                driverDetailsMessageRef,
                driverDetailsShareRef,
                driverDetailsRatingRef);
    }

    /**
     * Builds the onboarding email view model, despite the manager-style name. Five collaborators
     * go to the constructor directly, and the onboarding coordinator is wrapped twice.
     */
    public static OnboardingEmailViewModel provideAccountManager(BookingErrorMapper bookingErrorMapper,
                                                                 Application application,
                                                                 EmailValidatorImpl emailValidatorImpl,
                                                                 UpdateEmailUseCaseImpl updateEmailUseCaseImpl,
                                                                 SeenPromptStoreImpl seenPromptStoreImpl,
                                                                 PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                                 OnboardingFlowCoordinator onboardingStepHandler) {

        // The step-completed and back references wrap the same onboarding coordinator, so
        // finishing or leaving the email step acts on one flow. They are the last two arguments,
        // with completion before back.
        return new OnboardingEmailViewModel(
                application,
                emailValidatorImpl,
                updateEmailUseCaseImpl,
                seenPromptStoreImpl,
                persistTrackingTokenUseCaseImpl,
                new OnboardingEmailStepCompletedRef(onboardingStepHandler),
                new OnboardingEmailBackRef(onboardingStepHandler)
        );
    }

}
