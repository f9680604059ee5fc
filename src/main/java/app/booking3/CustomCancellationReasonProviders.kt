package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromEditFavouriteRef
import app.booking.bindings.DismissFavouriteRef
import app.booking.bindings.EditFavouriteAddressRef
import app.booking.bindings.OnBackFromEditFavouriteFunction
import app.favourite.delete.DeleteFavouriteUseCaseImpl
import app.favourite.update.UpdateFavouriteUseCaseImpl
import app.favourites.edit.EditFavouriteViewModel
import app.favourites.flow.FavouritesRouter
import app.validation.EmailValidatorImpl
import com.belronex.passengerapp.AccountViewModelModule

/**
 * Builds the edit favourite screen.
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
}
