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
)
