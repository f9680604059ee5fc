package com.belronex.core.data.model.booking.network

import app.booking.mapping.BookingWaitingType

/**
 * The kind of wait a booking is in and its value; both may be absent.
 */
data class BookingWaitingTime(
    val type: BookingWaitingType? = null,
    val value: Int? = null,
)
