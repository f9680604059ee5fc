/*
 * Forwards a click only when the payment cell model has its own onClick handler set.
 */
package app.ride.ui

import app.paymentmethods.PaymentListItem
import app.paymentmethods.PaymentMethodItemModel

class ClickIfEnabled(
    private val viewModel: PaymentListItem,
    private val onClick: (() -> Unit)?
) : () -> Unit {
  override fun invoke() {
    // The cast throws ClassCastException for any other PaymentListItem.
    if ((viewModel as PaymentMethodItemModel).cellModel.onClick != null) {
      onClick?.invoke()
    }
  }
}
