package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingVehicle

/**
 * A booking that a reference points at; entries without both bookingReferenceId and fleetId are
 * skipped by the reader.
 */
data class PairingInfo(
    val bookingReferenceId: String? = null,
    val fleetId: String? = null,
    val driver: BookingDriver? = null,
    val vehicle: BookingVehicle? = null,
)
