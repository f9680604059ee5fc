/*
 * Carries a booking's driver details, including a nested BookingLocation for current position.
 */
package com.belronex.core.data.model.booking.network

/**
 * Every field is nullable and defaults to null.
 */
data class BookingDriver(
    val id: String? = null,
    val ref: String? = null,
    val name: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val licence: String? = null,
    val pictureUrl: String? = null,
    val currentPosition: BookingLocation? = null,
    val phoneNumber: String? = null
)
