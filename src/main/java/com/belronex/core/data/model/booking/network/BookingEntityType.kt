/*
 * Names the kinds of booking entity; only one, booking, exists.
 */
package com.belronex.core.data.model.booking.network

enum class BookingEntityType {
    booking
}
