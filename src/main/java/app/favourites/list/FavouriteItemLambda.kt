package app.favourites.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class FavouriteItemLambda(
    private val item: FavouriteListItemModel,
    private val index: Int,
    private val isSelected: Boolean,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        FavouriteEntry(
            item, index, isSelected, composer,
            (changedFlags and 0b1110000000) or (changedFlags and 0b1110000) or 0b1000
        )
    }
}
