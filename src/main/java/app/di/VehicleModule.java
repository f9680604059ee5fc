/*
 * Builds the email view model and the ProfileNameStore. The email provider passes its validators,
 * repositories and updaters straight through and wraps one user profile router in two back
 * references. The ProfileNameStore provider wraps the ride coordinator in reason-selected and
 * custom-reason references, followed by the reason source, tracking and push registrar.
 */
package app.di;

import android.app.Application;

import ak.ProfileUpdater;
import c20.ActivityLifecycleModule;
import com.belronex.passengerapp.BookingErrorMapper;
import app.reasons.BookingReasonSourceImpl;
import lt.UserProfileRouter;
import app.email2.EmailViewModel;
import validation.EmailValidatorImpl;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.email3.UpdateEmailUseCaseImpl;
import app.booking.bindings.ElnoViaCustomReasonRef;
import app.booking.bindings.ElnoViaReasonSelectedRef;
import app.booking.bindings.UserProfileBackAltRef;
import app.booking.bindings.UserProfileBackRef;
import app.navigation5.ElnoViaCoordinator;
import app.profile.ProfileRepositoryImpl;
import app.waitingconfirmation.ProfileNameStore;
import push.PushRegistrarImpl;
import yk.PhoneNumberValidator;

public final class VehicleModule implements FeatureModule {

    /**
     * Builds the email view model. The phone number validator follows tracking and comes before
     * the two references. Both references wrap the same router, with the plain back reference
     * before the alternate one.
     */
    public static EmailViewModel provideVehicleManager(BookingErrorMapper bookingErrorMapper,
                                                       Application application,
                                                       EmailValidatorImpl emailValidatorImpl,
                                                       ProfileRepositoryImpl profileRepositoryImpl,
                                                       UpdateEmailUseCaseImpl updateEmailUseCaseImpl,
                                                       ProfileUpdater profileUpdater,
                                                       PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                       PhoneNumberValidator phoneNumberValidator,
                                                       UserProfileRouter userProfileRouter) {

        return new EmailViewModel(
                application,
                emailValidatorImpl,
                profileRepositoryImpl,
                updateEmailUseCaseImpl,
                profileUpdater,
                persistTrackingTokenUseCaseImpl,
                phoneNumberValidator,
                new UserProfileBackRef(userProfileRouter),
                new UserProfileBackAltRef(userProfileRouter)
        );
    }

    /**
     * Builds the ProfileNameStore with the same layout as the assigning driver reason list:
     * reason-selected and custom-reason references over one ride coordinator, then the reason
     * source, tracking and push registrar.
     */
    public static ProfileNameStore provideVehicleRepository(ActivityLifecycleModule activityEntityModule,
                                                            Application application,
                                                            ElnoViaCoordinator elnoViaRouter,
                                                            BookingReasonSourceImpl bookingReasonSourceImpl,
                                                            PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                            PushRegistrarImpl push_registrarImpl) {

        return new ProfileNameStore(application, new ElnoViaReasonSelectedRef(elnoViaRouter),
                new ElnoViaCustomReasonRef(elnoViaRouter), bookingReasonSourceImpl,
                persistTrackingTokenUseCaseImpl, push_registrarImpl);
    }
}
