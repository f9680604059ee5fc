/*
 * Builds the ride rating view model and the favourites list view model. The rating provider wraps
 * one ride coordinator in three references: ending the rating, ending the rating prompt and
 * storing the prompt. The favourites provider wraps one favourites router in edit, dismiss and
 * create references. Other collaborators pass through unchanged, though not always in parameter
 * order.
 */
package app.di;

import android.app.Application;

import activitymodule.ActivityContextModule;
import c2.RatingNavigator;
import com.belronex.passengerapp.BookingErrorMapper;
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel;
import app.booking3.BookingLoaderImpl;
import domain.rating.CreateBookingRatingUseCaseImpl;
import app.favourite.delete.DeleteFavouriteUseCaseImpl;
import app.rating.RatingPromptRepositoryImpl;
import booking.rating.RequestUnratedBookingUseCaseImpl;
import mi.RatingSettings;
import oh.RideStatusStore;
import app.favourites.flow.ManageFavouritesRouter;
import app.rating2.ElnoViaRatingViewModel;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.booking.bindings.CreateFavouriteFavRef;
import app.booking.bindings.DismissFavouriteRefAlt;
import app.booking.bindings.EndRatingPromptRef;
import app.booking.bindings.EndRatingRef;
import app.booking.bindings.GoToEditFavouriteRefAlt;
import app.booking.bindings.StoreRatingPromptRef;
import app.navigation5.ElnoViaCoordinator;

public final class SearchModule implements FeatureModule {

    /**
     * Builds the rating view model. The ride status store is the third parameter but the tenth
     * argument, placed after the three references and just before tracking, which comes last.
     */
    public static ElnoViaRatingViewModel provideSearchStore(ActivityContextModule activityContextModuleHolder,
                                                                 Application application,
                                                                 RideStatusStore rideStatusStore,
                                                                 CreateBookingRatingUseCaseImpl createBookingRatingUseCaseImpl,
                                                                 RatingNavigator ratingNavigator,
                                                                 TrackEventDelegateUseCaseImpl trackEventDelegateUseCaseImpl,
                                                                 RatingPromptRepositoryImpl ratingPromptRepositoryImpl,
                                                                 RequestUnratedBookingUseCaseImpl requestUnratedBookingUseCaseImpl,
                                                                 ElnoViaCoordinator elnoViaRouter,
                                                                 RatingSettings ratingSettings) {

        // All three references share the same coordinator, so finishing a rating and handling the
        // prompt both act on one ride flow.
        return new ElnoViaRatingViewModel(
                application,
                createBookingRatingUseCaseImpl,
                ratingNavigator,
                ratingPromptRepositoryImpl,
                requestUnratedBookingUseCaseImpl,
                ratingSettings,
                new EndRatingRef(elnoViaRouter),
                new EndRatingPromptRef(elnoViaRouter),
                new StoreRatingPromptRef(elnoViaRouter),
                rideStatusStore,
                trackEventDelegateUseCaseImpl
        );
    }

    /**
     * Builds the favourites list view model. The loader goes second, then the edit, dismiss and
     * create references over one router, then tracking. The delete use case, a middle parameter,
     * is passed last.
     */
    public static FavouritesListViewModel provideFavouritesListPresenter(BookingErrorMapper bookingErrorMapper,
                                                                         Application application,
                                                                         BookingLoaderImpl bookingLoaderImpl,
                                                                         ManageFavouritesRouter manageFavouritesRouter,
                                                                         DeleteFavouriteUseCaseImpl deleteFavouriteUseCaseImpl,
                                                                         PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl) {

        return new FavouritesListViewModel(
                application,
                bookingLoaderImpl,
                new GoToEditFavouriteRefAlt(manageFavouritesRouter),
                new DismissFavouriteRefAlt(manageFavouritesRouter),
                new CreateFavouriteFavRef(manageFavouritesRouter),
                persistTrackingTokenUseCaseImpl,
                deleteFavouriteUseCaseImpl
        );
    }
}
