package auth

/**
 * The signed-in customer's identity as the backend calls are made for it: the customer id and the
 * customer's country, each null while nobody is signed in.
 */
interface TokenProvider {
    val customerId: String?
    val country: String?
}
