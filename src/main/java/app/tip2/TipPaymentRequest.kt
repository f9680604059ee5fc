package app.tip2

import app.payment5.PaymentMethod2

/**
 * A tip the passenger pays on a finished booking, with the payment method it is charged to.
 */
data class TipPaymentRequest(
    val bookingId: String,
    val paymentMethod: PaymentMethod2?,
    val tip: Tip,
)
