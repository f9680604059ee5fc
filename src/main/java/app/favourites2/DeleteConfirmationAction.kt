/*
 * Runs when the user confirms a delete. It tracks an analytics event that matches the selected
 * favourite's type, shows a loader, and deletes the favourite on the IO dispatcher. If the delete
 * fails, it raises the generic error dialog event. When the job completes, whether it succeeded,
 * failed or was cancelled, DeleteFailureHandler hides the loader, posts the dismiss signal and
 * clears the selection.
 */
package app.favourites2

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.DeleteFavouriteLoader
import com.belronex.passengerapp.GenericDialogErrorEvent
import app.util.Event
import app.analytics.events2.FavouriteAddressDeleteConfirmSelected as FavouriteAddressDeleteConfirmed
import app.analytics.events2.FavouriteHomeDeleteConfirmSelected as FavouriteHomeDeleteConfirmed
import app.analytics.events2.FavouriteWorkDeleteConfirmSelected as FavouriteWorkDeleteConfirmed
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import state.Status
import app.ui.trackAsync

class DeleteConfirmationAction(private val viewModel: HistoryFavouriteActionsViewModel) : (() -> Unit) {
    override fun invoke() {
        // A null selection or any type other than these three gives no event, so nothing is
        // tracked.
        val event = when (viewModel.selectedFavourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmed
            DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmed
            DomainFavouriteType.CUSTOM -> FavouriteAddressDeleteConfirmed
            else -> null
        }

        event?.let { viewModel.trackAsync(viewModel.analytics, it) }

        // With no favourite selected, nothing is posted or launched; run binds the favourite so
        // the delete call can pass it as this@run.
        viewModel.selectedFavourite?.run {
            viewModel.pickerEvents.postValue(Event(DeleteFavouriteLoader))

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val status = viewModel.deleteFavouriteUseCase.deleteFavourite(this@run)

                when (status) {
                    is Status.Empty -> Unit
                    is Status.Error -> {
                        // postValue is needed here because this runs on an IO thread, where
                        // LiveData's setValue would throw.
                        viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                    }

                    else -> status
                }
            }.invokeOnCompletion(DeleteFailureHandler(viewModel))
        }
    }
}
