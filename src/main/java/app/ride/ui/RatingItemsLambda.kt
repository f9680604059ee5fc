/*
 * Adapts a list of action models to a lazy-list item callback, passing the item at the requested
 * index to showItem.
 */
package app.ride.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.toolbar.ListItemActionModel

class RatingItemsLambda(private val items: List<ListItemActionModel>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        showItem(items[index])
    }
}
