package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.Booking

/**
 * A pairing intent; without pairingIntentId the response maps to nothing, while a missing booking
 * still gives an intent.
 */
data class PairingIntentResponse(
    val pairingIntentId: String? = null,
    val booking: Booking? = null,
)
