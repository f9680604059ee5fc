package com.belronex.core.data.model.booking.network

/**
 * Lowercase constant names are the serialized values, so renaming any breaks payment type parsing.
 */
enum class BookingPaymentType {
    cash,
    creditCard,
    businessAccount,
    googlePay,
    applePay,
    // Provider payments that carry no payment metadata (see toDomainPaymentMetadata).
    PAYCLIP,
    PAYTABS
}
