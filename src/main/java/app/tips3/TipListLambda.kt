/*
 * Composable function object that renders ItemsList for the stored tip items, passing no modifier.
 */
package app.tips3

import androidx.compose.runtime.Composable
import tipitems.TipItem

class TipListLambda(
    private val items: List<TipItem>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemsList(items = items)
    }
}
