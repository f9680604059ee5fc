package com.belronex.core.data.model.address

/**
 * A position as the geo endpoints send it; either coordinate may be absent.
 */
data class Coordinates(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
