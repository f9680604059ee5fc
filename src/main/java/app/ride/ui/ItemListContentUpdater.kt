/*
 * Holds a modifier and a list of option cells, and renders them through WeightedCardList when
 * invoked inside a composition; the list is passed on exactly as given.
 */
package app.ride.ui

import app.toolbar.OptionCellModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ItemListContentUpdater(
    private val modifier: Modifier,
    private val items: List<OptionCellModel>
) {
    @Composable
    operator fun invoke() {
        WeightedCardList(modifier, items)
    }
}
