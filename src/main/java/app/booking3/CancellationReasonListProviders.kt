package app.booking3

import android.app.Application
import app.addresssearch.AddressSearchUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BookingConfirmationDismissedHandler
import app.booking.bindings.CustomCancellationReasonHandler
import app.booking.bindings.OnBackFromEditFavouriteAddressCopyFunction
import app.booking.bindings.OnBackFromEditFavouriteAddressFunction
import app.favourite.EditFavouriteAddressViewModel
import app.favourites.flow.FavouritesRouter
import app.favouritesdata.FavouritesSource
import app.navigation.NavigationHandler
import app.navigation5.PlaceBookingCoordinator
import app.prebooking.PrebookingConfirmationCancellationReasonListViewModel
import app.reasons.BookingReasonSourceImpl
import cancellationreason2.CancellationReasonRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the cancellation reason list of a prebooking being confirmed and the address step of a
 * favourite being edited.
 */
object CancellationReasonListProviders {
    /**
     * Dismissing and the custom reason go through the booking coordinator; the chosen reason is
     * sent through the cancellation reason repository.
     */
    @JvmStatic
    fun providePrebookingCancellationReasonListViewModel(
        module: TimeModule,
        application: Application,
        coordinator: PlaceBookingCoordinator,
        reasons: BookingReasonSourceImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): PrebookingConfirmationCancellationReasonListViewModel =
        PrebookingConfirmationCancellationReasonListViewModel(
            application,
            BookingConfirmationDismissedHandler(coordinator),
            CustomCancellationReasonHandler(coordinator),
            reasons,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )

    /**
     * Going back and finishing both return through the manage favourites flow.
     */
    @JvmStatic
    internal fun provideEditFavouriteAddressViewModel(
        module: AccountViewModelModule,
        application: Application,
        favourites: FavouritesSource,
        addressSearch: AddressSearchUseCase,
        navigation: NavigationHandler,
        manageFavouritesFlow: FavouritesRouter,
        analytics: TrackEventDelegateUseCaseImpl,
    ): EditFavouriteAddressViewModel =
        EditFavouriteAddressViewModel(
            application,
            favourites,
            addressSearch,
            navigation,
            OnBackFromEditFavouriteAddressFunction(manageFavouritesFlow),
            analytics,
            OnBackFromEditFavouriteAddressCopyFunction(manageFavouritesFlow),
        )
}
