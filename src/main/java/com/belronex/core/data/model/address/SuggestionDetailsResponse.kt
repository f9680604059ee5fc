/*
 * Carries the details for one suggestion id: source, coordinates, structured address and location
 * types, each nullable.
 */
package com.belronex.core.data.model.address


data class SuggestionDetailsResponse(
    val source: String? = null,
    val id: String? = null,
    val coordinates: Coordinates? = null,
    val address: Address? = null,
    val description: String? = null,
    val locationTypes: List<String>? = null
)
