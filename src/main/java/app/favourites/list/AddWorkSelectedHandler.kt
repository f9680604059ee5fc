/*
 * An item handler that starts creating a work favourite: it sets the favourite type to WORK,
 * clears any pending favouriteToDelete, and then emits a CreateFavourite effect for that type.
 */
package app.favourites.list

import app.domain.Effect
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

internal class AddWorkSelectedHandler(
    private val viewModel: FavouritesListViewModel,
) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        val favouriteType = DomainFavouriteType.WORK
        viewModel.setFavouriteType(favouriteType)
        viewModel.favouriteToDelete = null
        viewModel.onEffect(Effect.CreateFavourite(favouriteType))
    }
}
