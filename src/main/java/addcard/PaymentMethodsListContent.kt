package addcard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import evlarel.CellModel

/**
 * Content of the payment methods list: one [PaymentMethodItem] per payment method, in the given
 * order, each with its default modifier.
 */
class PaymentMethodsListContent(
    private val paymentMethods: List<CellModel>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(paymentMethods.size) { index ->
            // Bit 1 of the defaults mask leaves the modifier to PaymentMethodItem's default.
            PaymentMethodItem(paymentMethods[index], null, currentComposer, 0, 2)
        }
    }
}
