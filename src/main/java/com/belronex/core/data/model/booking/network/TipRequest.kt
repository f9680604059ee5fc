package com.belronex.core.data.model.booking.network

/**
 * The tip sent with a tip payment: a currency code and an amount, both always present.
 */
data class TipRequest(
    val currency: String,
    val amount: Double,
)
