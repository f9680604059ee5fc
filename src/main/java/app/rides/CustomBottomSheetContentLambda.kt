package app.rides

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle

class CustomBottomSheetContentLambda(
    private val title: String,
    private val textStyle: TextStyle,
    private val actions: List<CustomBottomSheetAction>,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Forwards to showPaymentMethodRows, setting the lowest changed flag bit on the stored flags.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        showPaymentMethodRows(title, textStyle, actions, p1, updateChangedFlags(changedFlags or 0b0001))
    }
}
