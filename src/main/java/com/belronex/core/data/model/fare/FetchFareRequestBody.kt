/*
 * Describes a fare request in which only destination is required, while origin, waypoints, pickup
 * time and ids default to null.
 */
package com.belronex.core.data.model.fare

import com.belronex.core.data.model.booking.network.BookingLocation
import java.util.Date

data class FetchFareRequestBody(
    val offerId: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation,
    val waypoints: List<BookingLocation>? = null,
    val pickupTime: Date? = null,
    val pairingIntentId: String? = null
)
