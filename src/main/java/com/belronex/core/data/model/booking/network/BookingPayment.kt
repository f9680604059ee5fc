/*
 * Describes how a booking is paid, by type, method, provider and pre-authorized amount.
 */
package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.payment.PaymentMethodV1
import com.google.gson.annotations.SerializedName

/**
 * Two fields are filled from differently named JSON keys via SerializedName: requiresConfirmation
 * fills requiresPaymentAuthorization and clientSecret fills clientPaymentSecret.
 */
data class BookingPayment(
    val type: BookingPaymentType? = null,
    val paymentMethodId: String? = null,
    val preAuthorizationAmount: Double? = null,
    val paymentMethod: PaymentMethodV1? = null,
    val paymentProviderName: String? = null,
    val bankStatementDescriptor: String? = null,
    @field:SerializedName("requiresConfirmation")
    val requiresPaymentAuthorization: Boolean? = null,
    @field:SerializedName("clientSecret")
    val clientPaymentSecret: String? = null
)
