/*
 * Wraps a favourite row as a composable lambda that renders FavouriteEntryBlock with the captured
 * item, its index and the selection callback.
 */
package app.favourites.list

import androidx.compose.runtime.Composable

class FavouriteRowLambda(
    private val item: FavouriteListItemModel,
    private val index: Int,
    private val isSelected: Boolean,
    private val onItemSelected: (Int) -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FavouriteEntryBlock(
            model = item,
            index = index,
            isLast = isSelected,
            onItemSelected = onItemSelected
        )
    }
}
