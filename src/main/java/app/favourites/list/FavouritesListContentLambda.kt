/*
 * Packs the favourites page state, which is header, footer and divider visibility, the add and
 * select callbacks and the row list, into a composable lambda that renders FavouritesPage.
 */
package app.favourites.list

import androidx.compose.runtime.Composable

class FavouritesListContentLambda(
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val showDivider: Boolean,
    private val onAddClicked: () -> Unit,
    private val onItemSelected: (Int) -> Unit,
    private val items: List<FavouriteListRow>,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FavouritesPage(
            showHeader, showFooter, showDivider, onAddClicked, onItemSelected, items
        )
    }
}
