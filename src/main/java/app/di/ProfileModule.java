/*
 * Builds the ZalveRa view model and the profile manager. The first wraps one pairing coordinator
 * in three references: going to code validation, going back and dismissal. The second wraps one
 * profile edit router in back and done references. Validators, formatters and data sources pass
 * straight through, in a constructor order that differs from the parameter list.
 */
package app.di;

import android.app.Application;

import app.tips.settip.ProfileManager;
import activitymodule.ActivityContextModule;
import bh.PairingInfoStore;
import app.formatting.CurrencyPriceFormatter;
import app.formatting.DateFormatter;
import com.belronex.passengerapp.BookingErrorMapper;
import app.zalvera.ZalveRaViewModel;
import app.pairing3.PairingInfoUseCaseImpl;
import qi.DialCodeUpdaterImpl;
import tip.CountryCodeProvider;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.booking.bindings.GoToCodeValidationRef;
import app.booking.bindings.ZalveRaBackRef;
import app.booking.bindings.ZalveRaDismissedRef;
import app.booking.bindings.ProfileEditBackRef;
import app.booking.bindings.ProfileEditDoneRef;
import app.navigation5.PairingCoordinatorImpl;
import wl.NameValidatingUpdaterImpl;
import wl.PhoneValidator;
import xt.ProfileEditRouter;

public final class ProfileModule implements FeatureModule {

    /**
     * Builds the ZalveRa view model, despite the driver-store name. The pairing info use case and
     * store come before tracking, and the three coordinator references close the list.
     */
    public static ZalveRaViewModel provideDriverStore(ActivityContextModule activityContextModuleHolder,
                                                                   Application application,
                                                                   PairingInfoUseCaseImpl pairingInfoUseCaseImpl,
                                                                   PairingInfoStore pairingInfoStore,
                                                                   PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                                   PairingCoordinatorImpl pairingCoordinatorImpl) {

        return new ZalveRaViewModel(
                application,
                pairingInfoUseCaseImpl,
                pairingInfoStore,
                persistTrackingTokenUseCaseImpl,
                new GoToCodeValidationRef(pairingCoordinatorImpl),
                new ZalveRaBackRef(pairingCoordinatorImpl),
                new ZalveRaDismissedRef(pairingCoordinatorImpl));
    }

    /**
     * Builds the profile manager. The two formatters move ahead of the name and phone validators
     * in the constructor call. The currency formatter is the seventh parameter but the fourth
     * argument, and the date formatter follows it as the fifth.
     */
    public static ProfileManager provideProfileManager(BookingErrorMapper bookingErrorMapper,
                                                       Application application,
                                                       DialCodeUpdaterImpl dialCodeUpdaterImpl,
                                                       CountryCodeProvider countryCodeProvider,
                                                       NameValidatingUpdaterImpl nameValidatingUpdaterImpl,
                                                       PhoneValidator phoneValidator,
                                                       CurrencyPriceFormatter currencyPriceFormatter,
                                                       DateFormatter dateFormatter,
                                                       PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                       ProfileEditRouter profileEditRouter) {

        // Back comes before done. Both wrap the same router, so leaving and finishing profile
        // editing act on one route.
        return new ProfileManager(
                application,
                dialCodeUpdaterImpl,
                countryCodeProvider,
                currencyPriceFormatter,
                dateFormatter,
                nameValidatingUpdaterImpl,
                phoneValidator,
                persistTrackingTokenUseCaseImpl,
                new ProfileEditBackRef(profileEditRouter),
                new ProfileEditDoneRef(profileEditRouter));
    }
}
