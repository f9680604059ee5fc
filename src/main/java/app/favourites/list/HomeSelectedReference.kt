/*
 * Marks a tapped row as a home favourite by setting the favourite type to HOME and then selecting
 * the row at that index.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

import com.belronex.core.domain.model.favourites.DomainFavouriteType

class HomeSelectedReference(
    private val viewModel: FavouritesListViewModel,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        viewModel.setFavouriteType(DomainFavouriteType.HOME)
        viewModel.selectIndex(index)
    }
}
