/*
 * Handles choosing a saved favourite row for deletion. It maps the row index to that row's id,
 * then finds the favourite with the same id among currentFavourites. It returns without doing
 * anything if the list is null, the row id is null, or no favourite matches.
 */
package app.favourites.list

import androidx.lifecycle.viewModelScope
import app.util.Event
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FavouriteSelectedHandler(
    private val viewModel: FavouritesListViewModel,
) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        val matchKey = viewModel.favouriteList.value
            ?.get(itemId)
            ?.id
            ?: return
        val favourite = viewModel
            .currentFavourites()
            .firstOrNull { indexedValue -> indexedValue?.id == matchKey }
            ?: return
        // Tracking runs in the background, and the delete request below is posted without waiting
        // for it to finish.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.trackDeleteSelected(favourite)
        }
        viewModel.deleteRequest.postValue(Event(FavouritesListViewModel.DeleteRequested(favourite)))
    }
}
