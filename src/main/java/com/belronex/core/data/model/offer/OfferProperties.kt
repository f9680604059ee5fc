package com.belronex.core.data.model.offer

/**
 * Display properties of an offer; companyName names the fleet.
 */
data class OfferProperties(
    val companyName: String? = null,
    /** The offer's display name. */
    val name: String? = null,
    /** How many seats the vehicle has. */
    val seats: Int? = null,
    /** The vehicle's alias, shown beside the name. */
    val alias: String? = null,
    /** Address of the offer's icon. */
    val iconUrl: String? = null,
    /** The text shown under the offer's name. */
    val description: String? = null,
)
