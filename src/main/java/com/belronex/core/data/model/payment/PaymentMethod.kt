package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.BookingPaymentType

/**
 * A payment method as the backend returns it (v1 form). Every field is nullable with a null
 * default; paymentType tells which of the other fields matter.
 */
data class PaymentMethod(
    val id: String? = null,
    val paymentType: BookingPaymentType? = null,
    val displayName: String? = null,
    val accountType: PaymentAccountType? = null,
    val canUserEdit: Boolean? = null,
    val providerPaymentMethod: ProviderPaymentMethod? = null
)
