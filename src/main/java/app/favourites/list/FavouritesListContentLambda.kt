package app.favourites.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the page's arguments so the whole favourites page can be recomposed from this object
 * alone, without re-reading caller state.
 */
class FavouritesListContentLambda(
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val showDivider: Boolean,
    private val onAddClicked: () -> Unit,
    private val onItemSelected: (Int) -> Unit,
    private val items: List<FavouriteListRow>,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        FavouritesPage(
            showHeader, showFooter, showDivider, onAddClicked, onItemSelected, items,
            composer, updateChangedFlags(changedFlags or 1)
        )
    }
}
