/*
 * Composable function object that renders a single ItemRow for one tip item, passing the stored
 * modifier and item by position.
 */
package app.tips3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tipitems.TipItem

class TipRowLambda(
    private val modifier: Modifier,
    private val item: TipItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemRow(
            modifier, item
        )
    }
}
