package com.belronex.core.data.model.coupon

import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * Data class representing a coupon.
 */
data class Coupon(
    val id: String? = null,
    val code: String? = null,
    val displayName: String? = null,
    val discount: MonetaryAmount? = null,
    val startDate: String? = null,
    val expirationDate: String? = null,
    val fleetId: String? = null,
    val fleetName: String? = null
)
