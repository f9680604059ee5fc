package app.payment5

/**
 * Apple Pay as a payment method, as the backend reports it for the account. The id defaults to
 * the fixed Apple Pay id; a method read from the backend carries its own id instead.
 */
data class ApplePayPayment(
    override val id: String = "apple_pay",
) : PaymentMethod2
