package com.belronex.core.data.model.payment

/**
 * The business account an invoice payment method is billed to.
 */
data class BusinessAccount(
    val id: String? = null,
)
