/*
 * Wraps a favourite entry as a composable lambda that renders FavouriteEntry with the captured
 * item, index and selection flag.
 */
package app.favourites.list

import androidx.compose.runtime.Composable

class FavouriteItemLambda(
    private val item: FavouriteListItemModel,
    private val index: Int,
    private val isSelected: Boolean,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FavouriteEntry(
            item, index, isSelected
        )
    }
}
