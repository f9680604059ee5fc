/*
 * Declares how a possibly null payment method becomes optional display text.
 */
package app.payment7

import app.payment5.PaymentMethod2

interface PaymentMethodFormatter {
    fun format(paymentMethod: PaymentMethod2?, includeLastFour: Boolean): String?
}
