package addcard

import evlarel.CellModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class PaymentItemPreviewWrapper(
    private val item: CellModel,
    private val modifier: Modifier?,
    private val changed: Int,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke(lb: Composer, unused: Int) {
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

/**
 * The runtime's rule for the flags of a rerun: each parameter marked "static" is passed on as
 * "same", the other flags stay as they were.
 */
internal fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 306783378
    val highBits = flags and 613566756
    return (flags and -920350135) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
