/*
 * Builds the prebooking confirmation view model and the user profile state. The confirmation
 * provider wraps one place-booking coordinator in three references: editing the prebooking, adding
 * it to a calendar and dismissing the confirmation. The profile provider wraps one user profile
 * router in four references. Formatters, repositories and settings pass straight through, though
 * not always in parameter order. Each call builds new objects.
 */
package app.di;

import android.app.Application;

import ak.ProfileUpdater;
import activitymodule.ActivityContextModule;
import bi.PrebookingSettings;
import app.formatting.BookingsFormatter;
import app.formatting.UiUtils;
import logout.LogoutUseCaseImpl;
import app.fare.PrebookingTimeFormatter;
import com.belronex.passengerapp.BookingErrorMapper;
import hh.UserProfileStore;
import app.prebook.PrebookingConfirmationViewModel;
import app.booking4.PrebookingPreferences;
import lt.UserProfileRouter;
import userprofile.UserProfileState;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.locale2.SupportedLocalesProvider;
import app.account.FetchUserAccountUseCaseImpl;
import app.booking.bindings.AddToCalendarFunction;
import app.booking.bindings.BookingConfirmationDismissRef;
import app.booking.bindings.CommunicationLanguageRef;
import app.booking.bindings.DismissProfileRef;
import app.booking.bindings.RenvoNixRef;
import app.booking.bindings.GoToEditPrebookingFunction;
import app.booking.bindings.UserEmailEntryRef;
import app.navigation5.PlaceBookingCoordinator;
import booking2.BookingRepositoryImpl;

public final class HistoryModule implements FeatureModule {

    /**
     * Builds the prebooking confirmation view model. The booking repository is the seventh
     * parameter but the ninth argument, placed after the three references and before the
     * prebooking settings. The tracking use case moves to the end.
     */
    public static PrebookingConfirmationViewModel provideHistoryStore(ActivityContextModule activityContextModuleHolder,
                                                                      Application application,
                                                                      PlaceBookingCoordinator placeBookingCoordinatorImpl,
                                                                      BookingsFormatter bookingsFormatter,
                                                                      UiUtils uiUtils,
                                                                      PrebookingTimeFormatter prebookingTimeFormatter,
                                                                      BookingRepositoryImpl bookingRepositoryImpl,
                                                                      PrebookingPreferences prebookingPreferences,
                                                                      PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                                      PrebookingSettings prebookingSettings) {

        // The three references all wrap the same coordinator, so editing, adding to a calendar and
        // dismissing act on one booking flow. They sit between the preferences and the booking
        // repository.
        return new PrebookingConfirmationViewModel(
                application,
                bookingsFormatter,
                uiUtils,
                prebookingTimeFormatter,
                prebookingPreferences,
                new GoToEditPrebookingFunction(placeBookingCoordinatorImpl),
                new AddToCalendarFunction(placeBookingCoordinatorImpl),
                new BookingConfirmationDismissRef(placeBookingCoordinatorImpl),
                bookingRepositoryImpl,
                prebookingSettings,
                persistTrackingTokenUseCaseImpl
        );
    }

    /**
     * Builds the user profile state. The signature encoder goes sixth to the constructor, after
     * the profile updater. Every collaborator from the fetch use case to the profile store keeps
     * its parameter order.
     */
    public static UserProfileState provideHistoryManager(BookingErrorMapper bookingErrorMapper,
                                                         Application application,
                                                         FetchUserAccountUseCaseImpl fetchUserAccountUseCaseImpl,
                                                         LogoutUseCaseImpl logoutUseCaseImpl,
                                                         PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                         ProfileUpdater profileUpdater,
                                                         DsaSignatureEncoder dsaSignatureEncoder,
                                                         SupportedLocalesProvider supportedLocalesProvider,
                                                         UserProfileStore userProfileStore,
                                                         UserProfileRouter userProfileRouter) {

        // The four references (RenvoNixRef, email entry, communication language, dismiss) each
        // wrap the same user profile router and close the argument list in that order.
        return new UserProfileState(
                application,
                fetchUserAccountUseCaseImpl,
                logoutUseCaseImpl,
                persistTrackingTokenUseCaseImpl,
                profileUpdater,
                dsaSignatureEncoder,
                supportedLocalesProvider,
                userProfileStore,
                new RenvoNixRef(userProfileRouter),
                new UserEmailEntryRef(userProfileRouter),
                new CommunicationLanguageRef(userProfileRouter),
                new DismissProfileRef(userProfileRouter)
        );
    }

}
