/*
 * Names a booking's payment by method type, id and provider, each nullable.
 */
package com.belronex.core.data.model.booking.network

data class BookingRequestPayment(
    val paymentMethodType: PaymentMethodTypeV2? = null,
    val id: String? = null,
    val paymentProviderName: String? = null,
)
