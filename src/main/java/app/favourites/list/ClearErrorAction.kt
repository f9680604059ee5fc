/*
 * A no-argument callback that asks the favourites list view model to clear its current error.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

internal class ClearErrorAction(
    private val viewModel: FavouritesListViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
