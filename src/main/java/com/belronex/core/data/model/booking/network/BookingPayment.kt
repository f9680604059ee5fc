package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.payment.PaymentMethodV1
import app.booking.mapper.b_2

/**
 * Two fields are mapped to differently named keys: requiresConfirmation and clientSecret; renaming
 * the Kotlin properties keeps those keys.
 */
data class BookingPayment(
    val type: BookingPaymentType? = null,
    val paymentMethodId: String? = null,
    val preAuthorizationAmount: Double? = null,
    val paymentMethod: PaymentMethodV1? = null,
    val paymentProviderName: String? = null,
    val bankStatementDescriptor: String? = null,
    @field:b_2("requiresConfirmation")
    val requiresPaymentAuthorization: Boolean? = null,
    @field:b_2("clientSecret")
    val clientPaymentSecret: String? = null
)
