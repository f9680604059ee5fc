/*
 * Handles the add-favourite action by starting a background coroutine on the view model's scope,
 * clearing any pending deletion and emitting an effect to create a CUSTOM favourite.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

import app.domain.Effect
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddFavouriteSelectedReference(
    private val viewModel: FavouritesListViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // launch returns at once, so the two lines below run without waiting for this coroutine to
        // finish.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = AddFavouriteSelectedContinuation(viewModel))
        viewModel.favouriteToDelete = null
        viewModel.onEffect(Effect.CreateFavourite(DomainFavouriteType.CUSTOM))
    }
}
