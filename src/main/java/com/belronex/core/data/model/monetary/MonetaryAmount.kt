package com.belronex.core.data.model.monetary

/**
 * An amount with its currency code, as the backend sends it for fees, tips and discounts. Both
 * fields may be absent.
 */
data class MonetaryAmount(
    val amount: Double? = null,
    val currency: String? = null,
)
