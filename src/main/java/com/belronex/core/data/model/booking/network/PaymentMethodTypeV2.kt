package com.belronex.core.data.model.booking.network

/**
 * Lowercase constant names are the serialized values, so renaming any breaks payment method type
 * parsing.
 */
enum class PaymentMethodTypeV2 {
    cash,
    creditCard,
    debitCard,
    personalCard,
    businessCard,
    businessDispatchInvoice,
    googlePay,
    applePay,
}
