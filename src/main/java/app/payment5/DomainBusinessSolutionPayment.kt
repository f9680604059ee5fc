/*
 * Payment variant with a required id and a nullable display name and business account id.
 */
package app.payment5

data class DomainBusinessSolutionPayment(
	override val id: String,
	val displayName: String?,
	val businessAccountId: String?,
) : DomainPaymentMethod
