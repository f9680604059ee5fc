/*
 * Holds display text and coordinates for a Suggestion; each field may be null.
 */
package com.belronex.core.data.model.address


data class SuggestionInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val coordinates: Coordinates? = null
)
