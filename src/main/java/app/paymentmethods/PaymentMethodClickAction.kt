package app.paymentmethods

import app.payment5.PaymentMethod2 as PaymentMethod

/**
 * Click handler bound to a single payment method. It opens the card's more-options action.
 */
class PaymentMethodClickAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) : () -> Unit {

    override fun invoke() {
        viewModel.onCardMoreClick(item)
    }
}
