package app.favourites.list

import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that records the add-favourite tap for [viewModel].
 */
internal class AddFavouriteSelectedContinuation(
    private val viewModel: FavouritesListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackAddFavouriteSelected()
    }
}
