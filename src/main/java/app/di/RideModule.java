/*
 * Builds the edit favourite view model and the prebooking custom cancellation reason view model.
 * The favourites provider wraps one favourites router in four navigation references and passes
 * them ahead of its use cases. The prebooking provider wraps one place-booking coordinator in a
 * single dismissed handler and passes a dialog navigator alongside it. Each call builds new
 * objects.
 */
package app.di;

import android.app.Application;

import bx.DialogNavigator;
import c20.ActivityLifecycleModule;
import com.belronex.passengerapp.BookingErrorMapper;
import app.favourite.delete.DeleteFavouriteUseCaseImpl;
import app.prebooking.PrebookingCustomCancellationReasonViewModel;
import app.favourite.update.UpdateFavouriteUseCaseImpl;
import app.validation.EmailValidatorImpl;
import app.favourites.flow.FavouritesRouter;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.booking.bindings.BackFromEditFavouriteRef;
import app.booking.bindings.BookingConfirmationDismissedAltHandler;
import app.booking.bindings.DismissFavouriteRef;
import app.booking.bindings.EditFavouriteAddressRef;
import app.booking.bindings.OnBackFromEditFavouriteFunction;
import app.navigation5.PlaceBookingCoordinator;
import app.favourites.edit.EditFavouriteViewModel;
import push.PushRegistrarImpl;

public final class RideModule implements FeatureModule {

    /**
     * Builds the edit favourite view model. All four references sit right after the application,
     * in this order: back function, back reference, dismiss, edit address. The update and delete
     * use cases, the email validator and tracking follow.
     */
    public static EditFavouriteViewModel provideRideTracker(
            BookingErrorMapper bookingErrorMapper,
            Application application,
            FavouritesRouter manageFavouritesRouter,
            UpdateFavouriteUseCaseImpl updateFavouriteUseCaseImpl,
            DeleteFavouriteUseCaseImpl deleteFavouriteUseCaseImpl,
            EmailValidatorImpl emailValidatorImpl,
            PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl) {

        return new EditFavouriteViewModel(
                application,
                new OnBackFromEditFavouriteFunction(manageFavouritesRouter),
                new BackFromEditFavouriteRef(manageFavouritesRouter),
                new DismissFavouriteRef(manageFavouritesRouter),
                new EditFavouriteAddressRef(manageFavouritesRouter),
                updateFavouriteUseCaseImpl,
                deleteFavouriteUseCaseImpl,
                emailValidatorImpl,
                persistTrackingTokenUseCaseImpl
        );
    }

    /**
     * Builds the prebooking custom cancellation reason view model. It uses the same layout as the
     * ride custom reason provider, with the place-booking coordinator where that one uses the ride
     * coordinator.
     */
    public static PrebookingCustomCancellationReasonViewModel provideRideRepository(
            ActivityLifecycleModule activityEntityModule,
            Application application,
            PlaceBookingCoordinator placeBookingCoordinator,
            DialogNavigator dialogNavigator,
            PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
            PushRegistrarImpl push_registrarImpl) {

        return new PrebookingCustomCancellationReasonViewModel(
                application,
                new BookingConfirmationDismissedAltHandler(placeBookingCoordinator),
                dialogNavigator,
                persistTrackingTokenUseCaseImpl,
                push_registrarImpl
        );
    }
}
