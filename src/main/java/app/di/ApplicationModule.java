package app.di;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import activitymodule.ActivityContextModule;
import app.formatting.BookingsFormatter;
import app.formatting.CurrencyPriceFormatter;
import app.formatting.DateFormatter;
import app.formatting.DecimalPriceFormatter;
import app.formatting.UiUtils;
import com.belronex.passengerapp.BookingErrorMapper;
import app.coupon.list.PromoCodesListViewModel;
import domain.waiting.GetBookingWaitingTypeUseCaseImpl;
import jk.ElnoViaNotifier;
import branevan.CouponsNavigatorImpl;
import app.coupon.list.SettingsManager;
import oh.RideStatusStore;
import oh.ElnoViaStore;
import coupon.CouponsRepository;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.booking.bindings.BookingCancelledRef;
import app.booking.bindings.DismissCouponsFunction;
import app.booking.bindings.DriverDetailsHandler;
import app.booking.bindings.EndRideOwnerRef;
import app.booking.bindings.GoToAssigningDriverRef;
import app.booking.bindings.GoToNotificationsPermissionPromptFunction;
import app.booking.bindings.GoToWaitingConfirmationRef;
import app.booking.bindings.RideRatingHandler;
import app.booking.bindings.ElnoViaStepUpdateHandler;
import ug.ElnoViaNavigator;
import uh.CouponsStore;
import app.navigation5.ElnoViaCoordinator;

/**
 * Provides the Application and the view models for the coupon list and settings screens.
 */
public final class ApplicationModule implements FeatureModule {

    public static Application provideApplication(ApplicationContextModule applicationContextModule) {
        // Resolves the Application from the module's context and fails if it is missing.
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        // A null result fails here, at injection time, so no consumer receives a missing
        // Application.
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }

    /**
     * The dates of booking details, formatted as the booking screens show them; the module
     * instance carries no state and is not read.
     */
    public static DateFormatter provideDateMapper(ApplicationModule presentationModule) {
        return UiUtils.INSTANCE;
    }

    /**
     * The encoder parameter is ignored; each call returns a new formatter.
     */
    public static BookingsFormatter provideSessionStore(DsaSignatureEncoder dsaSignatureEncoder) {
        return new BookingsFormatter();
    }

    /**
     * The context module is unused. Eight navigation references wrap one ride tracking
     * coordinator, so all ride screen transitions share one owner. The argument order is
     * interleaved with the parameter order and must match the constructor.
     */
    public static PromoCodesListViewModel provideLocationStore(ActivityContextModule activityContextModuleHolder,
                                                               Application application,
                                                               ElnoViaStore bookingStore,
                                                               RideStatusStore rideStore,
                                                               ElnoViaNavigator driverStateFactory,
                                                               TrackEventDelegateUseCaseImpl trackEventDelegateUseCaseImpl,
                                                               ElnoViaCoordinator elnoViaRouter,
                                                               GetBookingWaitingTypeUseCaseImpl getBookingWaitingTypeUseCaseImpl,
                                                               DecimalPriceFormatter decimalPriceFormatterDupAlt,
                                                               ElnoViaNotifier notifier) {

        return new PromoCodesListViewModel(application, bookingStore, rideStore, driverStateFactory,
                trackEventDelegateUseCaseImpl, decimalPriceFormatterDupAlt,
                new BookingCancelledRef(elnoViaRouter), new EndRideOwnerRef(elnoViaRouter),
                new RideRatingHandler(elnoViaRouter),
                new GoToNotificationsPermissionPromptFunction(elnoViaRouter), notifier,
                getBookingWaitingTypeUseCaseImpl, new GoToAssigningDriverRef(elnoViaRouter),
                new DriverDetailsHandler(elnoViaRouter), new ElnoViaStepUpdateHandler(elnoViaRouter),
                new GoToWaitingConfirmationRef(elnoViaRouter));
    }


    /**
     * The error mapper is unused. The sessionStore parameter is the bookings formatter from
     * provideSessionStore and is passed second.
     */
    public static SettingsManager provideSettingsManager(BookingErrorMapper bookingErrorMapper,
                                                         Application application,
                                                         CouponsRepository couponsRepository,
                                                         CouponsNavigatorImpl couponsNavigatorImpl,
                                                         PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                         CouponsStore couponsStore,
                                                         DateFormatter dateFormatter,
                                                         CurrencyPriceFormatter currencyPriceFormatter,
                                                         BookingsFormatter sessionStore) {

        return new SettingsManager(
                application,
                couponsRepository,
                sessionStore,
                dateFormatter,
                currencyPriceFormatter,
                new DismissCouponsFunction(couponsNavigatorImpl),
                persistTrackingTokenUseCaseImpl,
                couponsStore
        );
    }

}
