/*
 * Marks a tapped row as a custom favourite by setting the view model's favourite type to CUSTOM
 * and then selecting the row at that index.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

import com.belronex.core.domain.model.favourites.DomainFavouriteType

class CustomSelectedReference(
    private val viewModel: FavouritesListViewModel,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        viewModel.setFavouriteType(DomainFavouriteType.CUSTOM)
        viewModel.selectIndex(index)
    }
}
