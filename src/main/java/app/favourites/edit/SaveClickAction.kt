/*
 * Saves the edited favourite from the toolbar. It sets status 2 and turns the save item off, then
 * on an IO coroutine shows the save loader, logs an analytics event chosen by type and calls the
 * update use case. Status.Empty posts SaveSuccessEvent and calls the saved callback; Status.Error
 * turns save back on, sets status 0 and posts the save-failure dialog event. Whatever the result,
 * the loader returns to the default when the coroutine completes.
 */
package app.favourites.edit

import app.analytics.events.FavouriteAddressSaveFromEditSelectedEvent
import app.analytics.events.FavouriteHomeSaveFromEditSelectedEvent
import app.analytics.events.FavouriteWorkSaveFromEditSelectedEvent
import androidx.lifecycle.viewModelScope
import app.util.Event
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.FavouriteSaveFailureEvent
import com.belronex.passengerapp.SaveFavouriteLoaderInputEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Status

/**
 * Handles the save menu item click: saves the edited favourite.
 */
internal class SaveClickAction(private val viewModel: EditFavouriteViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.selectedFavourite?.let { favourite ->
            viewModel.setStatus(2)
            // Save stays off for the whole attempt; only the error branch turns it back on.
            viewModel.actionBarState.postValue(
                viewModel.actionBarState.value?.copy(toolbarAction = viewModel.createSaveMenuItem(isEnabled = false))
            )
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.pickerEvents.postValue(Event(SaveFavouriteLoaderInputEvent))

                val saveEvent = when (favourite.type) {
                    DomainFavouriteType.HOME -> FavouriteHomeSaveFromEditSelectedEvent
                    DomainFavouriteType.WORK -> FavouriteWorkSaveFromEditSelectedEvent
                    else -> FavouriteAddressSaveFromEditSelectedEvent
                }

                viewModel.trackAnalyticsEventUseCase.track(saveEvent)

                // The favourite carries the name stored by updateName and any address changed in
                // place.
                when (viewModel.updateFavouriteUseCase.updateFavourite(favourite)) {
                    is Status.Empty -> {
                        viewModel.completionEvent.postValue(Event(SaveSuccessEvent))
                        viewModel.savedCallback()
                    }
                    is Status.Error -> {
                        viewModel.actionBarState.postValue(
                            viewModel.actionBarState.value?.copy(toolbarAction = viewModel.createSaveMenuItem(isEnabled = true))
                        )
                        viewModel.setStatus(0)
                        viewModel.errorDialogEvents.postValue(
                            Event(FavouriteSaveFailureEvent)
                        )
                    }
                }
            }.invokeOnCompletion {
                // Runs on success, failure and cancellation alike.
                viewModel.pickerEvents.postValue(Event(DefaultLoader))
            }
        }
    }
}
