/*
 * Supplies the down-arrow drawable for a payment item only when that item's cell has a click
 * handler. A null item, cell or handler gives no drawable.
 */
package app.pairing

import android.graphics.drawable.Drawable
import app.ui.getThemeDrawable
import app.paymentmethods.PaymentMethodItemModel as PaymentAppModel

internal class ChevronDrawableProvider(val viewModel: PairingFinalizationViewModel) : Function1<PaymentAppModel?, Drawable?> {
    override fun invoke(item: PaymentAppModel?): Drawable? {
        return if (item?.cellModel?.onClick != null) viewModel.getThemeDrawable(com.apcurium.MK.ACTaxi.R.drawable.ic_arrow_down) else null
    }
}
