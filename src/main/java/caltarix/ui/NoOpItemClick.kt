/*
 * Ignores the PaymentMethod2 it receives. It fills pickerSheet's payment method callback argument.
 */
package caltarix.ui

import app.payment5.PaymentMethod2

object NoOpItemClick : (PaymentMethod2) -> Unit {
    override fun invoke(p1: PaymentMethod2) {}
}
