/*
 * Calls the payment cell's retry callback if one is set; any item that is not a
 * PaymentMethodItemModel throws on the cast.
 */
package app.ride.ui

import app.paymentmethods.PaymentListItem
import app.paymentmethods.PaymentMethodItemModel

class RetryAction(private val viewModel: PaymentListItem
) : () -> Unit  {
    override fun invoke() {
        (viewModel as PaymentMethodItemModel).cellModel.onRetry?.invoke()
    }
}
