/*
 * Holds one booking as a plain data record: the booking's route, offer, status, timing, user,
 * driver, vehicle, payment and pricing details, with each part kept in its own typed model. Every
 * property is nullable and defaults to null, so any field can be absent.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.offer.Offer

/**
 * etag is the only var, so it can be reassigned after construction. The generated equals and copy
 * cover every property, including etag.
 */
data class Booking(
    var etag: String? = null,

    val id: String? = null,
    val createdAt: String? = null,

    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,

    val offerId: String? = null,
    val offer: Offer? = null,

    val status: BookingStatus? = null,

    val pickupTime: String? = null,
    val timezone: String? = null,

    val userId: String? = null,
    val userInfo: BookingUserInfo? = null,

    val estimatedTimeArrival: Int? = null,

    val driver: BookingDriver? = null,
    val vehicle: BookingVehicle? = null,

    val notes: String? = null,
    val contactPhoneNumber: String? = null,
    val tip: MonetaryAmount? = null,
    val payment: BookingPayment? = null,
    val waitingTime: BookingWaitingTime? = null,
    val bookingProperties: BookingProperties? = null,
    val pricing: BookingPricing? = null,
    val scheduleType: BookingScheduleType? = null,
    val publicElnoViaConfig: ElnoViaConfig? = null,

    @SerializedName("dispatchId")
    val dispatchId: String? = null
)
