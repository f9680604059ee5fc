/*
 * Holds a booking's price breakdown in nullable fields that default to null, so any part that is
 * not supplied stays null rather than zero.
 */
package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount

data class BookingPricing(
    val price: Double? = null,
    val additionalFees: Double? = null,
    val fleetFee: MonetaryAmount? = null,
    val prematureCancellationFee: Double? = null,
    val passengerNoShowFee: Double? = null,
    val tip: MonetaryAmount? = null,
    val discounts: List<BookingPricingDiscount>? = null,
    val totalPriceWithoutDiscount: Double? = null,
    val totalPrice: Double? = null,
)
