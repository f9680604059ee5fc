/*
 * Holds a booking's flight details; arrival is kept both as a Date and as local text.
 */
package com.belronex.core.data.model.booking.network

import java.util.Date

data class BookingFlightInfo(
    val number: String? = null,
    val airline: String? = null,
    val arrivalTime: Date? = null,
    val arrivalTimeLocal: String? = null,
    val terminal: String? = null
)
