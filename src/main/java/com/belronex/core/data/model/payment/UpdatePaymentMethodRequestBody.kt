/*
 * Carries the changes for updating a payment method; only paymentProviderName is required, and the
 * other fields default to null.
 */
package com.belronex.core.data.model.payment

data class UpdatePaymentMethodRequestBody constructor(
    val paymentProviderName: String,
    val displayName: String? = null,
    val expiration: CreditCardExpiration? = null,
    val cvc: String? = null,
    val cardholderName: String? = null,
    val country: String? = null,
    val postalCode: String? = null
)
