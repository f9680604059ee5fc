package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.domain.Effect
import app.favourite.delete.DeleteFavouriteUseCaseImpl
import app.favourites.flow.ManageFavouritesRouter
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel
import repositories.FavouriteRepositoryImpl

/**
 * Builds the favourites list of the settings flow.
 */
object ElnoViaRatingProviders {
    /**
     * Editing a favourite and adding one open their screens through the manage favourites router,
     * and closing the list leaves the settings flow; the module is not read.
     */
    @JvmStatic
    fun provideFavouritesListViewModel(
        module: AccountViewModelModule,
        application: Application,
        favouriteRepository: FavouriteRepositoryImpl,
        router: ManageFavouritesRouter,
        deleteFavourite: DeleteFavouriteUseCaseImpl,
        analytics: TrackEventDelegateUseCaseImpl,
    ): FavouritesListViewModel =
        FavouritesListViewModel(
            application,
            favouriteRepository,
            deleteFavourite,
            analytics,
        ) { effect ->
            when (effect) {
                is Effect.EditFavourite -> router.openManageFavourites(effect)
                is Effect.CreateFavourite -> router.openAddFavourite(effect)
                Effect.Dismissed, Effect.Cancelled -> router.dismiss()
                else -> Unit
            }
        }
}
