package com.belronex.core.data.model.payment

/**
 * Body of the payment method calls (add, confirm, delete): the provider the method belongs to.
 */
data class PaymentMethodRequestBody(
    val paymentProviderName: String,
)
