/*
 * Request body for paying a tip; the tip is required, while the payment method may be null.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class BookingTipPaymentBody(
    @SerializedName("paymentMethod") val paymentMethod: BookingRequestPayment? = null,
    @SerializedName("tip") val tip: TipRequest
)
