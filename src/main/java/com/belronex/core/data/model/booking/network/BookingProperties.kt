/*
 * Carries optional extra booking details; its one field, flight information, defaults to null.
 */
package com.belronex.core.data.model.booking.network

data class BookingProperties(
    val flightInfo: BookingFlightInfo? = null,
)
