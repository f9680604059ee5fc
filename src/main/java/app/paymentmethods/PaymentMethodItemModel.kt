package app.paymentmethods

import android.graphics.drawable.Drawable
import app.ui.Toggleable
import evlarel.CellModel

/**
 * Payment method row in the list. The enabled state reported to Toggleable is the selection flag.
 */
data class PaymentMethodItemModel(
    val cellModel: CellModel,
    val isSelected: Boolean = false,
    val iconDrawable: Drawable? = null
) : PaymentListItem, Toggleable {
    override fun isEnabled(): Boolean = isSelected
}
