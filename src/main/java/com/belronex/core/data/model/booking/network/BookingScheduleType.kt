/*
 * Lists the two scheduling types a booking can have.
 */
package com.belronex.core.data.model.booking.network

enum class BookingScheduleType {
    ASAP,
    PREBOOKING,
}
