/*
 * Builds the receipt store and the receipt manager. The store gets only the application and a back
 * reference over the place-booking coordinator. The manager gets tracking, supported locales, the
 * receipt repository and formatter, and a dismiss reference over the user profile router. The two
 * objects therefore leave through different navigation owners.
 */
package app.di;

import android.app.Application;

import activitymodule.ActivityContextModule;
import com.belronex.passengerapp.BookingErrorMapper;
import app.fragment.ReceiptStore;
import lt.UserProfileRouter;
import languages.ReceiptManager;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.locale2.SupportedLocalesProvider;
import app.booking.bindings.ReceiptBackRef;
import app.booking.bindings.ReceiptDismissRef;
import app.locale3.ReceiptRepository;
import app.navigation5.PlaceBookingCoordinator;
import locale.ReceiptFormatter;

public final class ReceiptModule implements FeatureModule {

    /**
     * This provider passes two constructor arguments: the application, then the back reference.
     */
    public static ReceiptStore provideReceiptStore(ActivityContextModule activityContextModuleHolder,
                                                   Application application,
                                                   PlaceBookingCoordinator placeBookingCoordinatorImpl) {

        return new ReceiptStore(application, new ReceiptBackRef(placeBookingCoordinatorImpl));
    }

    /**
     * Collaborators pass through in parameter order, with the dismiss reference built from the
     * user profile router last.
     */
    public static ReceiptManager provideReceiptManager(BookingErrorMapper bookingErrorMapper,
                                                       Application application,
                                                       PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                       SupportedLocalesProvider supportedLocalesProvider,
                                                       ReceiptRepository receiptRepository,
                                                       ReceiptFormatter receiptFormatter,
                                                       UserProfileRouter userProfileRouter) {

        return new ReceiptManager(
                application,
                persistTrackingTokenUseCaseImpl,
                supportedLocalesProvider,
                receiptRepository,
                receiptFormatter,
                new ReceiptDismissRef(userProfileRouter)
        );
    }
}
