package app.payment5

/**
 * Paying through a business account (invoiced). Name and account may be missing.
 */
data class BusinessSolutionPayment(
    override val id: String,
    val displayName: String?,
    val businessAccountId: String?,
) : PaymentMethod2
