package com.belronex.core.data.model.payment

/**
 * A card's expiry month and year; either may be absent.
 */
data class CreditCardExpiration(
    val month: Int? = null,
    val year: Int? = null,
)
