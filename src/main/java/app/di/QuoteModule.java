/*
 * Builds the booking payment authorization view model and the manage favourites confirm factory.
 * The authorization provider keeps the same layout as the delivery and pairing authorization
 * providers: application, two confirm-booking use cases, payment confirmation, booking repository,
 * four handlers over one place-booking coordinator, then tracking. The favourites provider wraps
 * one favourites router in back and dismiss references and places them between the create use case
 * and tracking.
 */
package app.di;

import android.app.Application;

import activitymodule.ActivityContextModule;
import confirmpayment.ConfirmPaymentUseCaseImpl;
import com.belronex.passengerapp.BookingErrorMapper;
import app.booking2.ConfirmBookingUseCase;
import app.booking2.StandardConfirmBookingUseCase;
import app.favourites.usecase.CreateFavouriteUseCaseImpl;
import paymentauthorization.BookingPaymentAuthorizationViewModel;
import app.validation.EmailValidatorImpl;
import app.favourites.ManageFavouritesConfirmViewModelFactory;
import app.favourites.flow.FavouritesRouter;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.booking.bindings.BackFromConfirmFavouriteRef;
import app.booking.bindings.DismissConfirmFavouriteRef;
import app.booking.bindings.PaymentAuthorizationBackAltHandler;
import app.booking.bindings.PaymentAuthorizationBackHandler;
import app.booking.bindings.PaymentAuthorizationConfirmedHandler;
import app.booking.bindings.PreAuthErrorBackHandler;
import app.navigation5.PlaceBookingCoordinator;
import booking2.BookingRepositoryImpl;

public final class QuoteModule implements FeatureModule {

    /**
     * Builds the booking payment authorization view model. The confirmed, back, alternate back and
     * pre-authorization error handlers all wrap the same coordinator instance, so every exit from
     * payment authorization acts on one booking flow.
     */
    public static BookingPaymentAuthorizationViewModel provideQuoteStore(ActivityContextModule activityContextModuleHolder,
                                                                         Application application,
                                                                         StandardConfirmBookingUseCase standardConfirmBookingUseCase,
                                                                         ConfirmBookingUseCase confirmBookingUseCase,
                                                                         ConfirmPaymentUseCaseImpl confirmPaymentUseCaseImpl,
                                                                         BookingRepositoryImpl bookingRepositoryImpl,
                                                                         PlaceBookingCoordinator placeBookingCoordinatorImpl,
                                                                         PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl) {

        return new BookingPaymentAuthorizationViewModel(
                application,
                standardConfirmBookingUseCase,
                confirmBookingUseCase,
                confirmPaymentUseCaseImpl,
                bookingRepositoryImpl,
                new PaymentAuthorizationConfirmedHandler(placeBookingCoordinatorImpl),
                new PaymentAuthorizationBackHandler(placeBookingCoordinatorImpl),
                new PaymentAuthorizationBackAltHandler(placeBookingCoordinatorImpl),
                new PreAuthErrorBackHandler(placeBookingCoordinatorImpl),
                persistTrackingTokenUseCaseImpl
        );
    }

    /**
     * Builds the manage favourites confirm factory. The create favourite use case goes second, the
     * back and dismiss references follow, and the email validator is last, after tracking.
     */
    public static ManageFavouritesConfirmViewModelFactory provideQuoteListManager(BookingErrorMapper bookingErrorMapper,
                                                                                  Application application,
                                                                                  CreateFavouriteUseCaseImpl createFavouriteUseCaseImpl,
                                                                                  FavouritesRouter manageFavouritesRouter,
                                                                                  PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                                                  EmailValidatorImpl emailValidatorImpl) {

        return new ManageFavouritesConfirmViewModelFactory(
                application,
                createFavouriteUseCaseImpl,
                new BackFromConfirmFavouriteRef(manageFavouritesRouter),
                new DismissConfirmFavouriteRef(manageFavouritesRouter),
                persistTrackingTokenUseCaseImpl,
                emailValidatorImpl
        );
    }

}
