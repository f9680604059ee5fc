package com.belronex.core.data.model.payment

/**
 * Whose account a payment method belongs to. Lowercase constant names are the serialized values.
 */
enum class PaymentAccountType {
    business,
    personal
}
