package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromEditFavouriteRef
import app.booking.bindings.BookingConfirmationDismissedAltHandler
import app.booking.bindings.DismissFavouriteRef
import app.booking.bindings.EditFavouriteAddressRef
import app.booking.bindings.OnBackFromEditFavouriteFunction
import app.favourite.delete.DeleteFavouriteUseCaseImpl
import app.favourite.update.UpdateFavouriteUseCaseImpl
import app.favourites.edit.EditFavouriteViewModel
import app.favourites.flow.FavouritesRouter
import app.navigation5.PlaceBookingCoordinator
import app.prebooking.PrebookingConfirmationCustomCancellationReasonViewModel
import app.validation.EmailValidatorImpl
import app.di.NonBlankValidator
import cancellationreason2.CancellationReasonRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the edit favourite screen and the custom cancellation reason of a prebooking being
 * confirmed.
 */
object CustomCancellationReasonProviders {
    /**
     * Going back, saving, deleting and choosing a new address all return through the manage
     * favourites flow.
     */
    @JvmStatic
    internal fun provideEditFavouriteViewModel(
        module: AccountViewModelModule,
        application: Application,
        manageFavouritesFlow: FavouritesRouter,
        updateFavourite: UpdateFavouriteUseCaseImpl,
        deleteFavourite: DeleteFavouriteUseCaseImpl,
        nameValidator: EmailValidatorImpl,
        analytics: TrackEventDelegateUseCaseImpl,
    ): EditFavouriteViewModel =
        EditFavouriteViewModel(
            application,
            OnBackFromEditFavouriteFunction(manageFavouritesFlow),
            BackFromEditFavouriteRef(manageFavouritesFlow),
            DismissFavouriteRef(manageFavouritesFlow),
            EditFavouriteAddressRef(manageFavouritesFlow),
            updateFavourite,
            deleteFavourite,
            nameValidator,
            analytics,
        )

    /**
     * Dismissing goes through the booking coordinator; the typed reason is sent through the
     * cancellation reason repository.
     */
    @JvmStatic
    fun providePrebookingCustomCancellationReasonViewModel(
        module: TimeModule,
        application: Application,
        coordinator: PlaceBookingCoordinator,
        reasonInput: NonBlankValidator,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): PrebookingConfirmationCustomCancellationReasonViewModel =
        PrebookingConfirmationCustomCancellationReasonViewModel(
            application,
            BookingConfirmationDismissedAltHandler(coordinator),
            reasonInput,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )
}
