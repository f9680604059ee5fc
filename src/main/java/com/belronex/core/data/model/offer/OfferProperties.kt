package com.belronex.core.data.model.offer

/**
 * Display properties of an offer; companyName names the fleet.
 */
data class OfferProperties(
    val companyName: String? = null,
)
