/*
 * Payment-selection callback that discards the chosen method.
 */
package velrivio

import app.payment5.PaymentMethod2

object IgnoreResultLambda : (PaymentMethod2) -> Unit {
    override fun invoke(selectedCard: PaymentMethod2) {}
}
