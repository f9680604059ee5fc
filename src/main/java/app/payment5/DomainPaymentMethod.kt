/*
 * Sealed root for the payment method variants, so a when over them can be exhaustive.
 */
package app.payment5

sealed interface DomainPaymentMethod {

	val id: String
}
