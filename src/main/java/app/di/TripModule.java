/*
 * Builds the QuoteManager and the quote view model. The QuoteManager wraps one user profile router
 * in back and dismiss references, which are passed last. The quote view model wraps one ride
 * coordinator in confirmed, back and dismiss references, placed after the booking repository and
 * tracking. Every other collaborator passes through in parameter order.
 */
package app.di;

import android.app.Application;

import c20.ActivityLifecycleModule;
import com.belronex.passengerapp.BookingErrorMapper;
import lt.UserProfileRouter;
import app.profile.validation.QuoteRefHandler;
import profile.name.QuoteRepository;
import app.renvonix.QuoteManager;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.booking.bindings.QuoteBackRef;
import app.booking.bindings.QuoteDismissRef;
import app.booking.bindings.RideQuoteBackRef;
import app.booking.bindings.RideQuoteConfirmedRef;
import app.booking.bindings.RideQuoteDismissRef;
import app.navigation5.ElnoViaCoordinator;
import booking2.BookingRepositoryImpl;
import app.profile.ProfileRepositoryImpl;
import app.elnovia.calling.QuoteViewModel;

public final class TripModule implements FeatureModule {

    /**
     * Builds the QuoteManager. The quote repository, profile repository, QuoteRefHandler and
     * tracking keep their parameter order ahead of the two router references.
     */
    public static QuoteManager provideQuoteManager(BookingErrorMapper bookingErrorMapper,
                                                   Application application,
                                                   QuoteRepository quoteRepository,
                                                   ProfileRepositoryImpl profileRepositoryImpl,
                                                   QuoteRefHandler quoteRefHandler,
                                                   PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                   UserProfileRouter userProfileRouter) {

        return new QuoteManager(
                application,
                quoteRepository,
                profileRepositoryImpl,
                quoteRefHandler,
                persistTrackingTokenUseCaseImpl,
                new QuoteBackRef(userProfileRouter),
                new QuoteDismissRef(userProfileRouter)
        );
    }

    /**
     * Builds the quote view model. The confirmed, back and dismiss references all wrap the same
     * coordinator and go in that order after the repository and tracking.
     */
    public static QuoteViewModel provideQuoteRepository(ActivityLifecycleModule activityEntityModule,
                                                        Application application,
                                                        BookingRepositoryImpl bookingRepositoryImpl,
                                                        TrackEventDelegateUseCaseImpl trackEventDelegateUseCaseImpl,
                                                        ElnoViaCoordinator elnoViaRouter) {

        return new QuoteViewModel(application, bookingRepositoryImpl, trackEventDelegateUseCaseImpl,
                new RideQuoteConfirmedRef(elnoViaRouter), new RideQuoteBackRef(elnoViaRouter),
                new RideQuoteDismissRef(elnoViaRouter));
    }
}
