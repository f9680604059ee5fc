/*
 * Content slot of a payment method cell. It shows SimpleCellContent for the item inside the
 * modifier the cell supplies, adding horizontal cell padding.
 */
package addcard

import evlarel.CellModel
import app.passenger.theme.Dimens
import widget.SimpleCellContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding

class PaymentListItemLambda(
    private val item: CellModel,
    private val changed: Int,
) {
    @Composable
    operator fun invoke(modifier: Modifier, lb: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        // When the modifier's flag bits (0xE) are zero, the composer decides between 4 (changed)
        // and 2 (same).
        if ((changed and 0xE) == 0) {
            changed = changed or (if (lb.changed(modifier)) 4 else 2)
        }
        // Drawing is skipped only when the flags masked by 0x5B equal 18 and the composer is
        // skipping.
        if ((changed and 0x5B) == 18 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // Padding is appended to the incoming modifier, so any modifiers the cell already set
            // are kept.
            SimpleCellContent(
                modifier.padding(horizontal = Dimens.cellHorizontalPadding),
                item,
            )
        }
    }
}
