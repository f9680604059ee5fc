package app.di;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import activitymodule.ActivityContextModule;
import app.formatting.CurrencyPriceFormatter;
import app.formatting.DateFormatter;
import app.formatting.DecimalPriceFormatter;
import app.formatting.IntFormatter;
import app.formatting.UiUtils;
import com.belronex.passengerapp.BookingErrorMapper;
import app.coupon.list.PromoCodesListViewModel;
import app.elnovia.pending.PendingElnoViaViewModel;
import domain.waiting.GetBookingWaitingTypeUseCaseImpl;
import network.NetworkStatus;
import branevan.CouponsNavigatorImpl;
import app.coupon.list.CouponProvider;
import bookingstate.BookingRepository;
import cancellation.CancelBookingUseCase;
import coupon.CouponRepositoryImpl;
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.booking.bindings.BookingCancelledRef;
import app.booking.bindings.DismissCouponsFunction;
import app.booking.bindings.EndRideOwnerRef;
import app.booking.bindings.GoToAssigningDriverRef;
import app.booking.bindings.GoToNotificationsPermissionPromptFunction;
import app.booking.bindings.GoToWaitingConfirmationRef;
import app.booking.bindings.ElnoViaStepUpdateHandler;
import kotlin.Unit;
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
     * The dates of booking details, formatted as the booking screens show a booking's day (the
     * default locale's medium date style); their time of day is the label mapper's. The module
     * instance carries no state and is not read.
     */
    public static DateFormatter provideDateMapper(ApplicationModule presentationModule) {
        return date -> java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM).format(date);
    }

    /**
     * The bookings' date formatter (the booking screens' name for a {@link DateFormatter}): the shared
     * one that the date mapper also gives; the encoder parameter is ignored.
     */
    public static DateFormatter provideSessionStore(DsaSignatureEncoder dsaSignatureEncoder) {
        return UiUtils.INSTANCE;
    }

    /**
     * The pending ride tracking screen. The context module is unused. The navigation references
     * and both end-of-ride callbacks wrap one ride tracking coordinator, so all ride screen
     * transitions share one owner; the booking dates are shown with the shared date formatter.
     */
    public static PendingElnoViaViewModel provideLocationStore(ActivityContextModule activityContextModuleHolder,
                                                               Application application,
                                                               CancelBookingUseCase bookingStore,
                                                               BookingRepository rideStore,
                                                               NetworkStatus driverStateFactory,
                                                               TrackElnoViaAnalyticsEventUseCaseImpl trackEventDelegateUseCaseImpl,
                                                               ElnoViaCoordinator elnoViaRouter,
                                                               GetBookingWaitingTypeUseCaseImpl getBookingWaitingTypeUseCaseImpl,
                                                               DecimalPriceFormatter decimalPriceFormatterDupAlt) {

        return new PendingElnoViaViewModel(application, trackEventDelegateUseCaseImpl, UiUtils.INSTANCE,
                bookingStore, rideStore, driverStateFactory, decimalPriceFormatterDupAlt,
                new GoToNotificationsPermissionPromptFunction(elnoViaRouter), new EndRideOwnerRef(elnoViaRouter),
                new ElnoViaStepUpdateHandler(elnoViaRouter), new BookingCancelledRef(elnoViaRouter),
                getBookingWaitingTypeUseCaseImpl, new GoToAssigningDriverRef(elnoViaRouter),
                new GoToWaitingConfirmationRef(elnoViaRouter),
                () -> {
                    elnoViaRouter.showCompletion();
                    return Unit.INSTANCE;
                },
                () -> {
                    elnoViaRouter.closeTracking();
                    return Unit.INSTANCE;
                });
    }


    /**
     * The promo code list. The error mapper is unused. The sessionStore parameter is the bookings
     * formatter from provideSessionStore (the expiry dates) and is passed third.
     */
    public static PromoCodesListViewModel provideSettingsManager(BookingErrorMapper bookingErrorMapper,
                                                         Application application,
                                                         CouponRepositoryImpl couponsRepository,
                                                         CouponsNavigatorImpl couponsNavigatorImpl,
                                                         TrackEventDelegateUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                         CouponProvider couponsStore,
                                                         IntFormatter dateFormatter,
                                                         CurrencyPriceFormatter currencyPriceFormatter,
                                                         DateFormatter sessionStore) {

        return new PromoCodesListViewModel(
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
