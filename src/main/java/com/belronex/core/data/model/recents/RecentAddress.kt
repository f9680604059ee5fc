/*
 * Stores one recent address; every field is nullable and defaults to null.
 */
package com.belronex.core.data.model.recents

data class RecentAddress(
    val id: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: String? = null,
    val locationTypes: List<String>? = null
)
