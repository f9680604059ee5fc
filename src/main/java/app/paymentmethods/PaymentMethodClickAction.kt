package app.paymentmethods

import app.payment5.PaymentMethod2 as PaymentMethod
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Click handler bound to a single payment method. It opens the card's more-options action.
 */
class PaymentMethodClickAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) : () -> Unit {

    override fun invoke() {
        // Only a card has the more-options action; the row's icon shows for cards alone.
        (item as? DomainCard)?.let { viewModel.onCardMoreClick(it) }
    }
}
