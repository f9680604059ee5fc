package app.payment5

/**
 * Paying the driver in cash; it has no backend id of its own.
 */
data class CashPayment(
    override val id: String = "cash",
) : PaymentMethod2
