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
    val iconDrawable: Drawable? = null,
    /** Whether the list lets this method be deleted by a swipe; off unless given. */
    val allowDelete: Boolean = false
) : PaymentListItem, Toggleable {
    override fun isEnabled(): Boolean = isSelected
}
