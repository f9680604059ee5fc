/*
 * A row handler for a work favourite: it sets the favourite type to WORK and then passes the
 * chosen index to selectIndex.
 */
package app.favourites.list

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

internal class WorkSelectedHandler(
    private val viewModel: FavouritesListViewModel,
) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        viewModel.setFavouriteType(DomainFavouriteType.WORK)
        viewModel.selectIndex(itemId)
    }
}
