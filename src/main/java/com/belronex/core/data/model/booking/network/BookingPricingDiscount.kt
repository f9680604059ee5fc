/*
 * Describes one discount applied to a booking's price; every field is nullable and defaults to
 * null.
 */
package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount

data class BookingPricingDiscount(
    val id: String? = null,
    val type: BookingPricingDiscountType? = null,
    val displayName: String? = null,
    val discountConfiguration: MonetaryAmount? = null,
)
