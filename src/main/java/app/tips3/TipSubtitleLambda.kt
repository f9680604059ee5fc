/*
 * Composable function object that renders SectionHeader for the header cell model given at
 * construction.
 */
package app.tips3

import androidx.compose.runtime.Composable
import evlarel.HeaderCellModel

class TipSubtitleLambda(
    private val item: HeaderCellModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionHeader(header = item)
    }
}
