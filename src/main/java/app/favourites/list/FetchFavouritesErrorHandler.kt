/*
 * Handles a failed favourites fetch by setting the view model's status to 0 and then calling
 * refresh. The error itself is not inspected.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

class FetchFavouritesErrorHandler(
    private val viewModel: FavouritesListViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.setStatus(0)
        viewModel.refresh()
    }
}
