/*
 * Builds two booking view models: the edit favourite address screen and the prebooking
 * confirmation cancellation reason list. Each static method wraps a router or coordinator in
 * reference objects for the screen's navigation exits. It then passes those references, with the
 * other collaborators, to the constructor in a fixed positional order. Nothing is kept between
 * calls, so each call yields new objects.
 */
package app.di;

import android.app.Application;

import time.TimeModule;
import com.belronex.passengerapp.BookingErrorMapper;
import app.prebooking.PrebookingConfirmationCancellationReasonListViewModel;
import app.reasons.BookingReasonSourceImpl;
import app.booking.addresssearch.AddressFormatter;
import app.favouritesdata.FavouritesSource;
import app.favourites.flow.FavouritesRouter;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.booking.bindings.BookingConfirmationDismissedHandler;
import app.booking.bindings.CustomCancellationReasonHandler;
import app.booking.bindings.OnBackFromEditFavouriteAddressCopyFunction;
import app.booking.bindings.OnBackFromEditFavouriteAddressFunction;
import app.navigation5.PlaceBookingCoordinator;
import app.favourite.EditFavouriteAddressViewModel;
import push.PushRegistrarImpl;
import app.addresssearch.AddressSearchUseCase;

public final class BookingModule implements FeatureModule {

    /**
     * Builds the edit favourite address view model. Both back functions wrap one favourites
     * router. The plain back function goes fifth and the copy variant goes last, with the tracking
     * use case between them. The favourites source, address search use case and address formatter
     * pass through in parameter order.
     */
    public static EditFavouriteAddressViewModel provideBookingManager(
            BookingErrorMapper bookingErrorMapper,
            Application application,
            FavouritesSource bookingApi,
            AddressSearchUseCase bookingStore,
            AddressFormatter bookingCache,
            FavouritesRouter manageFavouritesRouter,
            TrackEventDelegateUseCaseImpl persistTrackingTokenUseCaseImpl) {

        return new EditFavouriteAddressViewModel(
                application,
                bookingApi,
                bookingStore,
                bookingCache,
                new OnBackFromEditFavouriteAddressFunction(manageFavouritesRouter),
                persistTrackingTokenUseCaseImpl,
                new OnBackFromEditFavouriteAddressCopyFunction(manageFavouritesRouter)
        );
    }

    /**
     * Builds the prebooking cancellation reason list. The dismissed handler and the custom reason
     * handler both wrap one place-booking coordinator, so choosing a listed reason or entering a
     * custom one goes through the same booking flow. The reason source, tracking use case and push
     * registrar follow the two handlers, in that order.
     */
    public static PrebookingConfirmationCancellationReasonListViewModel provideBookingRepository(
            TimeModule activityEntityModule,
            Application application,
            PlaceBookingCoordinator placeBookingCoordinator,
            BookingReasonSourceImpl bookingReasonSourceImpl,
            TrackEventDelegateUseCaseImpl persistTrackingTokenUseCaseImpl,
            PushRegistrarImpl push_registrarImpl) {

        return new PrebookingConfirmationCancellationReasonListViewModel(
                application,
                new BookingConfirmationDismissedHandler(placeBookingCoordinator),
                new CustomCancellationReasonHandler(placeBookingCoordinator),
                bookingReasonSourceImpl,
                persistTrackingTokenUseCaseImpl,
                push_registrarImpl
        );
    }
}
