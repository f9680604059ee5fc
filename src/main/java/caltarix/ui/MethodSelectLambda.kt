/*
 * Binds one payment method to a selection callback and calls that callback with the method when
 * invoked.
 */
package caltarix.ui

import app.payment5.PaymentMethod2

class MethodSelectLambda(
    private val onSelect: (PaymentMethod2) -> Unit,
    private val method: PaymentMethod2
) : Function0<Unit> {
    override fun invoke() {
        onSelect(method)
    }
}
