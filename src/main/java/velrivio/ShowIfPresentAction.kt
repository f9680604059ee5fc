/*
 * Action that sets the visibility flag to true only when a payment item exists; a null item leaves
 * the flag untouched.
 */
package velrivio

import androidx.compose.runtime.MutableState
import app.paymentmethods.PaymentMethodItemModel

class ShowIfPresentAction(
    private val card: PaymentMethodItemModel?,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        card?.let {
            visibleState.value = true
        }
    }
}
