/*
 * Confirms deletion of one favourite by setting the delete status to Started and then running
 * confirmDelete on an IO coroutine in the view model's scope; DeleteErrorHandler runs once that
 * job finishes.
 */
package app.favourites.list

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConfirmDeleteAction(
    private val fragment: FavouritesListFragment,
    private val favourite: DomainFavourite,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // This is set synchronously, before the coroutine starts, so it comes before any Error
        // status that confirmDelete may set.
        viewModel.setDeleteStatus(FavouriteStatus.Started)

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.confirmDelete(favourite)
        }.invokeOnCompletion(DeleteErrorHandler(viewModel))
    }
}
