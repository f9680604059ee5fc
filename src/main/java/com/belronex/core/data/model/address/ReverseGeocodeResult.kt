package com.belronex.core.data.model.address

/**
 * One reverse geocoding result. Every field defaults to null; a null isPlusCode counts as false.
 */
data class ReverseGeocodeResult(
    val description: String? = null,
    val coordinates: Coordinates? = null,
    val locationTypes: List<String>? = null,
    val isPlusCode: Boolean? = null,
)
