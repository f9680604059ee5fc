package com.belronex.core.data.model.drivers

/**
 * A driver's position; either coordinate may be absent.
 */
data class DriverLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
