/*
 * Builds the pairing payment authorization view model and the phone profile view model. The
 * pairing provider uses the same argument layout as the delivery authorization provider: the two
 * confirm-booking use cases, payment confirmation and booking repository, then four references
 * over one pairing coordinator, then tracking. The profile provider passes its validators and
 * updaters straight through and wraps the profile edit router in one completion reference. Both
 * methods are static and build new objects on each call.
 */
package app.di;

import android.app.Application;

import app.tips.settip.PhoneProfileViewModel;
import activitymodule.ActivityContextModule;
import confirmpayment.ConfirmPaymentUseCaseImpl;
import com.belronex.passengerapp.BookingErrorMapper;
import app.booking2.ConfirmBookingUseCase;
import app.booking2.StandardConfirmBookingUseCase;
import app.payment.validation.ProfileDataSource;
import app.currency.PhoneNumberFormatter;
import pairing2.PairingPaymentAuthorizationViewModel;
import qi.DialCodeUpdaterImpl;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.booking.bindings.PairingPaymentBackAltRef;
import app.booking.bindings.PairingPaymentBackRef;
import app.booking.bindings.PairingPaymentConfirmedRef;
import app.booking.bindings.PairingPaymentErrorRef;
import app.booking.bindings.ProfileEditCompletedRef;
import app.navigation5.PairingCoordinatorImpl;
import booking2.BookingRepositoryImpl;
import wl.NameValidatingUpdaterImpl;
import wl.PhoneValidator;
import xt.ProfileEditRouter;

public final class FavouritesModule implements FeatureModule {

    /**
     * Builds the pairing payment authorization view model. The four references (confirmed, back,
     * alternate back, error) each wrap the same pairing coordinator, so every exit from the
     * payment step acts on one pairing flow. The tracking use case goes last.
     */
    public static PairingPaymentAuthorizationViewModel provideFavouritesStore(ActivityContextModule activityContextModuleHolder,
                                                                              Application application,
                                                                              StandardConfirmBookingUseCase standardConfirmBookingUseCase,
                                                                              ConfirmBookingUseCase confirmBookingUseCase,
                                                                              ConfirmPaymentUseCaseImpl confirmPaymentUseCaseImpl,
                                                                              BookingRepositoryImpl bookingRepositoryImpl,
                                                                              PairingCoordinatorImpl pairingCoordinatorImpl,
                                                                              PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl) {

        return new PairingPaymentAuthorizationViewModel(
                application,
                standardConfirmBookingUseCase,
                confirmBookingUseCase,
                confirmPaymentUseCaseImpl,
                bookingRepositoryImpl,
                new PairingPaymentConfirmedRef(pairingCoordinatorImpl),
                new PairingPaymentBackRef(pairingCoordinatorImpl),
                new PairingPaymentBackAltRef(pairingCoordinatorImpl),
                new PairingPaymentErrorRef(pairingCoordinatorImpl),
                persistTrackingTokenUseCaseImpl
        );
    }

    /**
     * Builds the phone profile view model. The parameter named preconditions has type bx.z_2 and
     * goes fifth, between the phone validator and the phone number formatter. All the other
     * collaborators keep their parameter order.
     */
    public static PhoneProfileViewModel provideFavouritesManager(BookingErrorMapper bookingErrorMapper,
                                                                 Application application,
                                                                 DialCodeUpdaterImpl dialCodeUpdaterImpl,
                                                                 NameValidatingUpdaterImpl nameValidatingUpdaterImpl,
                                                                 PhoneValidator phoneValidator,
                                                                 bx.z_2 preconditions,
                                                                 PhoneNumberFormatter phoneNumberFormatter,
                                                                 ProfileDataSource profileDataSource,
                                                                 PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                                 ProfileEditRouter profileEditRouter) {

        // The profile edit router reaches the view model only through this completion reference,
        // which is passed last.
        return new PhoneProfileViewModel(
                application,
                dialCodeUpdaterImpl,
                nameValidatingUpdaterImpl,
                phoneValidator,
                preconditions,
                phoneNumberFormatter,
                profileDataSource,
                persistTrackingTokenUseCaseImpl,
                new ProfileEditCompletedRef(profileEditRouter)
        );
    }
}
