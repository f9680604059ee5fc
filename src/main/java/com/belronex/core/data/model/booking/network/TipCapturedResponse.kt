package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * Answer to a tip payment; capturedTip is the amount actually captured, null when none was.
 */
data class TipCapturedResponse(
    val capturedTip: MonetaryAmount? = null,
)
