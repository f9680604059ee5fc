package com.belronex.core.data.model.address

/**
 * A position as the backend sends it; either value may be missing.
 */
data class Coordinates(
    val latitude: Double? = null,
    val longitude: Double? = null
)
