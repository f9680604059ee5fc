/*
 * Carries fare figures in which every field defaults to null, so any subset may be missing.
 */
package com.belronex.core.data.model.fare

import com.belronex.core.data.model.monetary.MonetaryAmount

data class FareResponse(
    val price: Double? = null,
    val roundedPrice: Double? = null,
    val minimumFare: Int? = null,
    val maximumFare: Int? = null,
    val type: FareType? = null,
    val surgePrice: MonetaryAmount? = null
)
