/*
 * Handles the delete button tap. It logs a delete-selected analytics event chosen by favourite
 * type on an IO coroutine, then posts DeleteRequestEvent for whatever observes deleteRequestEvent;
 * the deletion itself happens in DeleteConfirmAction.
 */
package app.favourites.edit

import app.analytics.events.FavouriteAddressDeleteSelectedEvent
import app.analytics.events2.FavouriteHomeDeleteSelected as FavouriteHomeDeleteSelectedEvent
import app.analytics.events2.FavouriteWorkDeleteSelected as FavouriteWorkDeleteSelectedEvent
import androidx.lifecycle.viewModelScope
import app.util.Event
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteSelectedAction(
    private val viewModel: EditFavouriteViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A null selection falls back to the generic address event, as CUSTOM does.
            val deleteEvent = when (viewModel.selectedFavourite?.type) {
                DomainFavouriteType.HOME -> FavouriteHomeDeleteSelectedEvent
                DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
                else -> FavouriteAddressDeleteSelectedEvent
            }
            deleteEvent.let { viewModel.trackAnalyticsEventUseCase.track(event = it) }
        }
        // Posted right away, without waiting for the tracking coroutine.
        viewModel.deleteRequestEvent.postValue(Event(DeleteRequestEvent))
    }

}
