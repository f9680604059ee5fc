/*
 * Fetches favourites through the view model's bookingLoader and writes a successful result into
 * the view model's list and flags.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

import state.Result

/**
 * Loads the favourites and, on success, replaces the view model's items and header/footer flags.
 */
class FetchFavouritesSuspend(
    private val viewModel: FavouritesListViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The when covers Success and Failure. On Failure the existing items and the header and
        // footer flags stay as they were.
        when (val result = viewModel.bookingLoader.load()) {
            is Result.Success -> {
                // Clearing before addAll replaces the list, so repeated loads never duplicate
                // rows.
                viewModel.items.clear()
                viewModel.showHeader = result.data.showHeader
                viewModel.showFooter = result.data.showFooter
                viewModel.items.addAll(result.data.items)
            }
            is Result.Failure -> {
            }
        }
    }
}
