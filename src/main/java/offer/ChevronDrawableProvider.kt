/*
 * Chooses the trailing icon for a payment method item: the theme's small down chevron, or no icon
 * at all.
 */
package offer

import android.graphics.drawable.Drawable
import com.apcurium.MK.ACTaxi.R
import app.paymentmethods.PaymentMethodItemModel
import app.ui.getThemeDrawable

class ChevronDrawableProvider(private val viewModel: OfferViewModelImpl) :
  (PaymentMethodItemModel) -> Drawable? {
  override fun invoke(p1: PaymentMethodItemModel) =
    p1.cellModel.onClick?.run {
      viewModel.getThemeDrawable(
        R.drawable.ic_chevron_small_down
      )
    }
}
