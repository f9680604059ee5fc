/*
 * Handles the add-home action: it ignores the tapped index, sets the favourite type to HOME,
 * clears any pending deletion and emits an effect to create a HOME favourite.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

import app.domain.Effect
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class AddHomeSelectedReference(
    private val viewModel: FavouritesListViewModel,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val type = DomainFavouriteType.HOME
        viewModel.setFavouriteType(type)
        viewModel.favouriteToDelete = null
        viewModel.onEffect(Effect.CreateFavourite(type))
    }
}
