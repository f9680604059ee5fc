package com.belronex.core.data.model.booking.network

/**
 * Every field defaults to null, so a partially filled vehicle payload still deserializes.
 * mapIconUrl is the icon drawn for the vehicle on the map.
 */
data class BookingVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val colour: String? = null,
    val plate: String? = null,
    val licenceRegistration: String? = null,
    val reference: String? = null,
    val mapIconUrl: String? = null,
)
