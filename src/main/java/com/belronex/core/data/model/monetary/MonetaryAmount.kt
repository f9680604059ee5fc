package com.belronex.core.data.model.monetary

/**
 * An amount as the backend sends it: the number and the ISO code of its currency, or the
 * percentage marker for relative amounts.
 */
data class MonetaryAmount(
    val amount: Double? = null,
    val currency: String? = null,
)
