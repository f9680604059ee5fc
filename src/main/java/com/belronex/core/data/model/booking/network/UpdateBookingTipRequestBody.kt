package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * Body of a tip update on an existing booking.
 */
data class UpdateBookingTipRequestBody(
    val tip: MonetaryAmount,
)
