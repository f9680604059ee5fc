/*
 * Payment method variant whose id defaults to cash and that carries no other data.
 */
package app.payment5

data class DomainCash(
	override val id: String = "cash",
) : DomainPaymentMethod
