package app.pairing

import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2

/**
 * Every method can be picked whatever the device offers, except Google Pay: that one only when the
 * device can pay with it and the configuration allows it, which the caller checks.
 */
fun PaymentMethod2.isAlwaysSelectable(): Boolean = this !is GooglePayPayment
