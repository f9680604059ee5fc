/*
 * Draws one cell of the tip grid. The lazy grid calls it with an index, and the matching item from
 * the stored list is shown as an ItemRow, centered in a box inside a vertically padded column.
 */
package app.tips3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens
import tipitems.TipItem

class TipGridItemsContent(
    private val items: List<TipItem>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        Column(
            modifier = Modifier.padding(vertical = Dimens.dimension64),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(contentAlignment = Alignment.Center) {
                // The index must be below items.size, or the lookup throws; TipGridContent keeps
                // this true by setting the grid count to the size of this same list.
                items[index].let { item ->
                    ItemRow(item = item)
                }
            }
        }
    }
}
