package addcard

import evlarel.CellModel
import app.passenger.theme.Dimens
import widget.SimpleCellContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding

class PaymentListItemLambda(
    private val item: CellModel,
    private val changed: Int,
) : (Modifier, Composer, Int) -> Unit {
    override operator fun invoke(modifier: Modifier, lb: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        // A missing modifier flag is resolved the same way as in IconContentLambda.
        if ((changed and 0xE) == 0) {
            changed = changed or (if (app.tasks2.J(modifier)) 4 else 2)
        }
        if ((changed and 0x5B) == 18 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            SimpleCellContent(
                modifier.padding(horizontal = Dimens.cellHorizontalPadding),
                item,
                null,
                null,
                null,
                null,
                false,
                false,
                0,
                0,
                null,
                null,
                null,
                null,
                lb,
                this.changed shl 3 and 0x70,
                0,
                16380,
            )
        }
    }
}
