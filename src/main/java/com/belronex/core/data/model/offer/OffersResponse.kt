package com.belronex.core.data.model.offer

/**
 * A null offers list is read as no fleets.
 */
data class OffersResponse(
    val offers: List<Offer>? = null,
)
