package com.belronex.core.data.model.drivers

/**
 * A driver near a position. Every field defaults to null; a missing location is replaced by the
 * reader's default coordinates.
 */
data class DriverState(
    val driverId: String? = null,
    val driverLocation: DriverLocation? = null,
    val mapIconUrl: String? = null,
)
