package com.belronex.core.data.model.pairing

/**
 * Body of a pairing intent creation: the booking reference and fleet taken from a pairing info.
 */
data class CreatePairingIntentRequestBody(
    val bookingReferenceId: String,
    val fleetId: String,
)
