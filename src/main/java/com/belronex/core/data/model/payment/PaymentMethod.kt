package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.BookingPaymentType

/**
 * A stored payment method as the backend returns it. Every field defaults to null; a method
 * without an id maps to nothing, except cash.
 */
data class PaymentMethod(
    val id: String? = null,
    val paymentType: BookingPaymentType? = null,
    val displayName: String? = null,
    val accountType: PaymentAccountType? = null,
    val canUserEdit: Boolean? = null,
    val providerPaymentMethod: ProviderPaymentMethod? = null,
)
