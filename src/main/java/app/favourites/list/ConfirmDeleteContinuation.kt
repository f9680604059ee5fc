/*
 * Deletes one favourite and publishes the outcome through the view model's LiveData. It shows the
 * delete loader, records a confirm event chosen by the favourite's type, and then calls the delete
 * use case. On Empty it clears the pending favouriteToDelete and refreshes the list. On Error it
 * sets the delete status to Error and posts a remove-failed error event. The loader is not reset
 * here; DeleteErrorHandler resets it.
 */
package app.favourites.list

import app.analytics.events.FavouriteAddressDeleteConfirmSelectedEvent
import app.analytics.events.FavouriteHomeDeleteConfirmSelectedEvent
import app.analytics.events2.FavouriteWorkDeleteConfirmSelected as FavouriteWorkDeleteConfirmSelectedEvent
import app.util.Event
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.DeleteFavouriteLoader
import com.belronex.passengerapp.FavouriteRemoveFailedError
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel
import state.Status

internal suspend fun FavouritesListViewModel.confirmDelete(
    favouriteToDelete: DomainFavourite
) {
    // postValue is used because, when launched from ConfirmDeleteAction, this runs on an IO
    // dispatcher thread.
    loadingState.postValue(Event(DeleteFavouriteLoader))

    trackAnalyticsEventUseCase.track(when (favouriteToDelete.type) {
        DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelectedEvent
        DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
        else -> FavouriteAddressDeleteConfirmSelectedEvent
    })

    val status = deleteFavouriteUseCase.deleteFavourite(
        favouriteToDelete
    )

    when (status) {
        is Status.Empty -> {
            this.favouriteToDelete = null
            refresh()
        }

        is Status.Error -> {
            setDeleteStatus(FavouriteStatus.Error)
            errorEvent.postValue(Event(FavouriteRemoveFailedError))
        }
    }
}
