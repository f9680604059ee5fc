/*
 * Composable function object that renders ItemList with the modifier and tip items it was created
 * with.
 */
package app.tips3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tipitems.TipItem

class TipGridLambda(
    private val modifier: Modifier,
    private val items: List<TipItem>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemList(
            modifier = modifier,
            items = items,
        )
    }
}
