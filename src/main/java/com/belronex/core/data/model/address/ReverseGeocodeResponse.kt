package com.belronex.core.data.model.address

/**
 * Addresses found at a position. A null results list is reported as an error by the reader, an
 * empty one as no address.
 */
data class ReverseGeocodeResponse(
    val source: String? = null,
    val results: List<ReverseGeocodeResult>? = null,
)
