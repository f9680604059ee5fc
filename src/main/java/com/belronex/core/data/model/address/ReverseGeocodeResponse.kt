package com.belronex.core.data.model.address

/**
 * The addresses found at a position, nearest first. A null results list is distinct from an
 * empty one.
 */
data class ReverseGeocodeResponse(
    val source: String? = null,
    val results: List<ReverseGeocodeResult>? = null
)

/**
 * One address found at a position; all fields default to null.
 */
data class ReverseGeocodeResult(
    val description: String? = null,
    val coordinates: Coordinates? = null,
    val locationTypes: List<String>? = null,
    val isPlusCode: Boolean? = null
)
