/*
 * Builds the search driver view model and the add favourite confirm factory. The first wraps one
 * ride coordinator in four references: ending the ride, updating the ride step, the notifications
 * permission prompt and cancelling while a driver is assigned. The second wraps one favourites
 * router in a dismiss function and a confirm-favourite function. Other collaborators go straight
 * to the constructors, and nothing is kept between calls.
 */
package app.di;

import android.app.Application;

import activitymodule.ActivityContextModule;
import app.formatting.DecimalPriceFormatter;
import com.belronex.passengerapp.BookingErrorMapper;
import jk.ElnoViaNotifier;
import mh.BookingCache;
import mj.BookingApi;
import oh.RideStatusStore;
import oh.ElnoViaStore;
import app.favourites.AddFavouriteConfirmViewModelFactory;
import app.favourites.flow.FavouritesRouter;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.booking.bindings.AddFavouriteDismissFunction;
import app.booking.bindings.AssigningDriverCancellationRef;
import app.booking.bindings.EndRideRef;
import app.booking.bindings.GoToConfirmFavouriteFunction;
import app.booking.bindings.NotificationsPermissionRef;
import app.booking.bindings.UpdateElnoViaStepRef;
import ug.ElnoViaNavigator;
import app.navigation5.ElnoViaCoordinator;
import elnovia.SearchDriverViewModel;
import store.BookingStore;

public final class DriverModule implements FeatureModule {

    /**
     * Builds the search driver view model. The tracking use case is the second argument, right
     * after the application. The navigator arrives as the parameter named driverStateFactory and
     * is the third argument, ahead of the two stores. The notifier and price formatter follow the
     * stores.
     */
    public static SearchDriverViewModel provideDriverManager(ActivityContextModule activityContextModuleHolder,
                                                             Application application,
                                                             ElnoViaStore bookingStore,
                                                             RideStatusStore rideStore,
                                                             ElnoViaNavigator driverStateFactory,
                                                             ElnoViaCoordinator elnoViaRouter,
                                                             TrackEventDelegateUseCaseImpl trackEventDelegateUseCaseImpl,
                                                             DecimalPriceFormatter decimalPriceFormatter,
                                                             ElnoViaNotifier notifier) {

        // The four references close the argument list in this order: end ride, step update,
        // notifications permission, cancellation. Each one wraps the same coordinator instance.
        return new SearchDriverViewModel(
                application,
                trackEventDelegateUseCaseImpl,
                driverStateFactory,
                bookingStore,
                rideStore,
                notifier,
                decimalPriceFormatter,
                new EndRideRef(elnoViaRouter),
                new UpdateElnoViaStepRef(elnoViaRouter),
                new NotificationsPermissionRef(elnoViaRouter),
                new AssigningDriverCancellationRef(elnoViaRouter));
    }

    /**
     * Builds the add favourite confirm factory. The booking API, booking store and booking cache
     * pass through in parameter order. The dismiss function and the confirm-favourite function
     * both wrap one favourites router and sit on either side of the tracking use case.
     */
    public static AddFavouriteConfirmViewModelFactory provideDriverRepository(BookingErrorMapper bookingErrorMapper,
                                                                              Application application,
                                                                              BookingApi bookingApi,
                                                                              BookingStore bookingStore,
                                                                              BookingCache bookingCache,
                                                                              FavouritesRouter manageFavouritesRouter,
                                                                              PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl) {

        return new AddFavouriteConfirmViewModelFactory(
                application,
                bookingApi,
                bookingStore,
                bookingCache,
                new AddFavouriteDismissFunction(manageFavouritesRouter),
                persistTrackingTokenUseCaseImpl,
                new GoToConfirmFavouriteFunction(manageFavouritesRouter)
        );
    }

}
