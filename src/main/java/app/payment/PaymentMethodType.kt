package app.payment

/**
 * A payment method as a screen hands it on when the user must act on it.
 */
sealed class PaymentMethodType {
    /**
     * The saved card with payment method id [id].
     */
    data class Card(val id: String) : PaymentMethodType()
}
