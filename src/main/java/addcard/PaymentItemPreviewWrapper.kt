@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package addcard

import evlarel.CellModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class PaymentItemPreviewWrapper(
    private val item: CellModel,
    private val modifier: Modifier?,
    private val changed: Int,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(lb: Composer, unused: Int) {
        // The item is recomposed with the same arguments, and its defaults mask is kept so an
        // omitted modifier stays defaulted.
        PaymentMethodItem(
            item,
            modifier,
            lb,
            updateChangedFlags(changed or 1),
            changedFlags,
        )
    }
}
