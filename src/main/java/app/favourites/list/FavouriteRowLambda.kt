package app.favourites.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Captures one row's data and selection callback so the row block can be recomposed on its own.
 */
class FavouriteRowLambda(
    private val item: FavouriteListItemModel,
    private val index: Int,
    private val isSelected: Boolean,
    private val onItemSelected: (Int) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        FavouriteEntryBlock(
            item = item,
            index = index,
            isSelected = isSelected,
            onItemSelected = onItemSelected,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1)
        )
    }
}
