/*
 * Payment method variant whose id defaults to apple_pay and that carries no other data.
 */
package app.payment5

data class DomainApplePay(
	override val id: String = "apple_pay",
) : DomainPaymentMethod
