package app.payment5

/**
 * Google Pay as a payment method. The id defaults to the fixed Google Pay id; a payment built
 * from a Google Pay result carries the payment token there instead.
 */
data class GooglePayPayment(
    override val id: String = "google_pay",
) : PaymentMethod2
