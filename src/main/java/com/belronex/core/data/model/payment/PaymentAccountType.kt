package com.belronex.core.data.model.payment

/**
 * Lowercase constant names are the serialized values; an unknown value parses as null.
 */
enum class PaymentAccountType {
    personal,
    business,
}
