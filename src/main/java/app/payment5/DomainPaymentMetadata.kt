/*
 * Optional payment details, preAuthAmount and bankStatementDescriptor, both null unless supplied.
 */
package app.payment5

data class DomainPaymentMetadata(
	val preAuthAmount: Double? = null,
	val bankStatementDescriptor: String? = null,
)
