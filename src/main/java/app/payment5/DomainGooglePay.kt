/*
 * Payment method variant whose id defaults to google_pay, with no other fields.
 */
package app.payment5

data class DomainGooglePay(
	override val id: String = "google_pay",
) : DomainPaymentMethod
