package com.belronex.core.data.model.payment

/**
 * The payment method nested in a booking's payment. Every field defaults to null.
 */
data class PaymentMethodV1(
    val id: String? = null,
    val number: String? = null,
    val brand: String? = null,
    val expiration: CreditCardExpiration? = null,
)
