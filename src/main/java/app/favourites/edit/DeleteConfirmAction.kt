/*
 * Runs the confirmed deletion of the selected favourite on an IO coroutine. It sets status 2,
 * shows the delete loader, logs an analytics event chosen by favourite type, then calls the delete
 * use case. On Status.Empty it posts DeleteSuccessEvent and calls the deleted callback; on
 * Status.Error it sets status 0 and posts the removal-failure dialog event. Whatever the outcome,
 * the loader goes back to the default once the coroutine completes.
 */
package app.favourites.edit

import app.analytics.events.FavouriteAddressDeleteConfirmSelectedEvent
import app.analytics.events.FavouriteHomeDeleteConfirmSelectedEvent
import app.analytics.events2.FavouriteWorkDeleteConfirmSelected as FavouriteWorkDeleteConfirmSelectedEvent
import androidx.lifecycle.viewModelScope
import app.util.Event
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.DeleteFavouriteLoader
import com.belronex.passengerapp.FavouriteRemoveFailedError
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Status

/**
 * Deletes the selected favourite once the user has confirmed it.
 */
class DeleteConfirmAction(private val fragment: EditFavouriteFragment) : () -> Unit {

    override fun invoke() {
        // Reads the view model from the fragment, since this action holds the fragment and not the
        // view model.
        val viewModel = with(fragment) {
            viewModel
        }

        // With no favourite selected, the confirmation does nothing.
        viewModel.selectedFavourite?.let { favourite ->
            viewModel.setStatus(2)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.pickerEvents.postValue(Event(DeleteFavouriteLoader))

                val deleteEvent = when (favourite.type) {
                    DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelectedEvent
                    DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
                    else -> FavouriteAddressDeleteConfirmSelectedEvent
                }

                viewModel.trackAnalyticsEventUseCase.track(deleteEvent)

                // Any other result posts nothing here, and only the completion handler runs.
                when (viewModel.deleteFavouriteUseCase.deleteFavourite(favourite)) {
                    is Status.Empty -> {
                        viewModel.completionEvent.postValue(Event(DeleteSuccessEvent))
                        viewModel.deletedCallback()
                    }
                    is Status.Error -> {
                        viewModel.setStatus(0)
                        viewModel.errorDialogEvents.postValue(
                            Event(FavouriteRemoveFailedError)
                        )
                    }
                }
            }.invokeOnCompletion {
                viewModel.pickerEvents.postValue(Event(DefaultLoader))
            }
        }
    }
}
