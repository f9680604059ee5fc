/*
 * Lazy grid content builder that adds one cell per tip item, with each cell drawn by
 * TipGridItemsContent from the same list.
 */
package app.tips3

import androidx.compose.foundation.lazy.grid.LazyGridScope
import tipitems.TipItem

class TipGridContent(
    private val items: List<TipItem>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(
            count = items.size,
            itemContent = TipGridItemsContent(items = items),
        )
    }
}
