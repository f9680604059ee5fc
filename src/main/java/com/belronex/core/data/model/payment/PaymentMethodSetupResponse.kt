package com.belronex.core.data.model.payment

/**
 * Answer to adding a payment method; secret is the provider's client secret for the setup, null
 * when the backend gives none.
 */
data class PaymentMethodSetupResponse(
    val secret: String? = null,
)
