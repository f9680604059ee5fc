/*
 * Holds one address suggestion; all four fields default to null when absent.
 */
package com.belronex.core.data.model.address

data class Suggestion(
    val id: String? = null,
    val description: String? = null,
    val info: SuggestionInfo? = null,
    val locationTypes: List<String>? = null
)
