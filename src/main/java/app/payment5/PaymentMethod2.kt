package app.payment5

/**
 * A payment method of the user as the app handles it: a card, a wallet (Google Pay, Apple Pay),
 * cash or a business solution. The id is the backend's id of the method; wallets and cash that
 * need none carry a fixed id.
 */
interface PaymentMethod2 {
    val id: String
}
