package com.belronex.core.data.model.offer

/**
 * One offer of a fleet. Every field defaults to null; offers without an id or a fleet id are
 * dropped by the readers.
 */
data class Offer(
    val id: String? = null,
    val fleetId: String? = null,
    val fleetType: String? = null,
    val properties: OfferProperties? = null,
    /** The offer's ETA in minutes, when the server gives one. */
    val eta: Int? = null,
    /** The vehicle type's wire name ("standard" or "accessible"). */
    val vehicleType: String? = null,
    /** Whether a booking fee is added to this offer's fare. */
    val isBookingFeeApplied: Boolean? = null,
    /** Whether the offer list highlights this offer. */
    val isFeatured: Boolean? = null,
)
