/*
 * Composable function object that renders Subtitle for the header cell model it was built with.
 */
package app.tips3

import androidx.compose.runtime.Composable
import evlarel.HeaderCellModel

class TipCardLambda(
    private val item: HeaderCellModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Subtitle(item = item)
    }
}
